/*
 * Looks up AttendFragment's two lists, the add image and the refresh layout under the fragment's
 * inflated view and stores them in its fields, and unbind nulls them. It has only the two-argument
 * constructor, since a fragment binds against its own root view rather than a window.
 */
package com.SOLREVIA.stock.fragment.Circle;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds AttendFragment's view fields by id; unbind clears them.
 */
public class AttendFragment_ViewBinding implements Unbinder {
    private AttendFragment target;

    public AttendFragment_ViewBinding(AttendFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or has another view type, so the layout must
        // contain all four ids.
        target.rv_talk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rv_talk'", RecyclerView.class);
        target.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RecyclerView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttendFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_talk = null;
        target.rv_head = null;
        target.iv_add = null;
        target.refresh = null;
    }
}
