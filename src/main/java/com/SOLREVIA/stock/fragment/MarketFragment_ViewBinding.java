/*
 * Finds MarketFragment's refresh layout, list, header back image and header title under the given
 * root view and stores them in the fragment's fields; unbind nulls them and refuses a second call.
 */
package com.SOLREVIA.stock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MarketFragment's view fields by id; unbind clears them.
 */
public class MarketFragment_ViewBinding implements Unbinder {
    private MarketFragment target;

    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // The field rv is bound to the id rv_market, so the field name and the layout id differ
        // here; the description string names the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_market, "field 'rv'", RecyclerView.class);
        // The header views are bound as fields only; no click listener is set on the back image
        // here.
        target.iv_head_back = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.rv = null;
        target.iv_head_back = null;
        target.tv_head_title = null;
    }
}
