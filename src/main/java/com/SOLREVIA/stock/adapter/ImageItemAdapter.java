/*
 * Binds picture paths to item_image tiles, showing either the add label or the picture with its
 * delete button, and reports taps on the picture and the delete button as child clicks to the
 * adapter's listener.
 */
package com.SOLREVIA.stock.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.SOLREVIA.stock.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scrb.baselib.util.GlideUtils;

import java.util.List;

/**
 * Picture tiles of the publish screen. An empty path is the add tile, which has no delete button.
 */
public class ImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageItemAdapter(List<String> imagePath) {
        super(R.layout.item_image, imagePath);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean add = TextUtils.isEmpty(item);
        helper.getView(R.id.tv_add).setVisibility(add ? View.VISIBLE : View.GONE);
        helper.getView(R.id.img_delete).setVisibility(add ? View.GONE : View.VISIBLE);
        ImageView img = helper.getView(R.id.img);
        if (add) {
            // Tiles are recycled, so without clearing the image the add tile could keep showing a
            // picture from an earlier row.
            img.setImageDrawable(null);
        } else {
            GlideUtils.intoNormal(mContext, item, img);
        }
        helper.addOnClickListener(R.id.img, R.id.img_delete);
    }
}
