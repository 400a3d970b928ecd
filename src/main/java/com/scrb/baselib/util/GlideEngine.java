/*
 * Implements PictureSelector's ImageEngine with Glide, so the picker's grid, folder-cover and
 * preview images all load through Glide. createGlideEngine hands out one shared, stateless
 * instance. The plain loaders put the URL straight into the given view, and the grid and folder
 * loaders center-crop the image to fill their cells. The preview loader decodes a Bitmap first, so
 * it can measure the picture and choose between the normal view and the long-image view.
 */
package com.scrb.baselib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, backed by Glide.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine instance = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a picture more than three times as tall as wide goes to the long-image view,
     * any other to the image view.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap with a CustomTarget hands back the raw Bitmap instead of letting Glide fill a
        // view, because the right view is known only after the picture is measured.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // callback may be null; the loading indicator is shown only when a callback is
                // given.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Hides the indicator on failure too, so it never stays up; neither view is
                // changed.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // The test is strict: a picture 1000 px wide counts as long from 3001 px tall,
                // while one exactly 3000 px tall stays in the image view.
                boolean isLong = bitmap.getHeight() > bitmap.getWidth() * 3;
                // Both visibilities are set on every load, so whatever state an earlier picture
                // left is overwritten.
                longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setImage(ImageSource.cachedBitmap(bitmap));
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }

            // Leaves both views as they are when Glide clears the target.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
