/*
 * Looks up FlashDetailActivity's header, title, body text, picture, content container and
 * empty-state text under a root view and stores them in the activity's fields, and unbind nulls
 * them again. The single-argument constructor uses the window's decor view as that root, and the
 * instance keeps its target only until unbind.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

/**
 * Assigns FlashDetailActivity's view fields by id; unbind clears them.
 */
public class FlashDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a non-null value means the fields are still bound.
     */
    private FlashDetailActivity target;

    public FlashDetailActivity_ViewBinding(FlashDetailActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FlashDetailActivity_ViewBinding(FlashDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type, so
        // the activity must have set a layout holding all seven ids before binding.
        target.iv_head_back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    }

    @Override
    public void unbind() {
        FlashDetailActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later must not touch
        // them.
        target.iv_head_back = null;
        target.tv_head_title = null;
        target.tv_title = null;
        target.tv_content = null;
        target.iv_pic = null;
        target.ll_content = null;
        target.tv_null = null;
    }
}
