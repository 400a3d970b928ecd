/*
 * Binds RecommendFragment against the root view passed in, not a window, and keeps the fragment
 * only until unbind sets its rv and refresh fields back to null.
 */
package com.SOLREVIA.stock.fragment.Circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds RecommendFragment's list and refresh layout by id; unbind clears them.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups throw, so the layout must
        // provide both rv and refresh.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.refresh = null;
    }
}
