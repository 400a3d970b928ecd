/*
 * Backs a ViewPager with one ImageView per PhotoBean path, loaded through GlideUtils. The adapter
 * keeps the caller's list itself, so the caller edits that list and then calls
 * notifyDataSetChanged.
 */
package com.SOLREVIA.stock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.scrb.baselib.entity.PhotoBean;
import com.scrb.baselib.util.GlideUtils;

import java.util.ArrayList;

/**
 * One page per photo. Pages are rebuilt on every change, so deletions and crops show at once.
 */
public class PhotoPreviewAdapter extends PagerAdapter {
    private final ArrayList<PhotoBean> photos;

    public PhotoPreviewAdapter(ArrayList<PhotoBean> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches only its own
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        GlideUtils.intoNormal(container.getContext(), photos.get(position).getPath(), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, at the cost of reloading each visible image.
        return POSITION_NONE;
    }
}
