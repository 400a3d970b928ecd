/*
 * Each method starts a Glide request tied to the given context's lifecycle and loads url into
 * view; the methods differ only in the transformation or animation applied.
 */
package com.scrb.baselib.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide: round heads, plain pictures and pictures with rounded corners.
 */
public class GlideUtils {

    public static void intoHead(Context context, String url, ImageView view) {
        // circleCropTransform crops the picture to a circle, for avatars.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void intoNormal(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** Shows nothing until the picture has loaded (no fade, no placeholder). */
    public static void intoNoPlaceholder(Context context, String url, ImageView view) {
        Glide.with(context).load(url).dontAnimate().into(view);
    }

    /** Center-cropped with rounded corners; radius is in dp. */
    public static void intoDCircle(Context context, String url, ImageView view, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped picture
        // that fills the view; in the other order, the crop could cut the rounded edges away.
        // radius is converted to pixels by ViewUtil.Dp2Px before use.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(ViewUtil.Dp2Px(context, radius)))
                .into(view);
    }
}
