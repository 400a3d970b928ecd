/*
 * Wires two views of FanFragment from the given root view: the list from id rv_pd into rv, and the
 * SmartRefreshLayout from id refresh into refresh. Both are looked up when the binding is
 * constructed. unbind first checks that it has not already run, then nulls both fields together.
 */
package com.SOLREVIA.stock.fragment.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds FanFragment's list and refresh layout by id; unbind clears them.
 */
public class FanFragment_ViewBinding implements Unbinder {
    private FanFragment target;

    public FanFragment_ViewBinding(FanFragment target, View source) {
        this.target = target;

        // The field is named rv but the layout id is rv_pd; renaming one side does not change the
        // other.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_pd, "field 'rv'", RecyclerView.class);
        // Throws, naming field 'refresh', if the id is absent or the view is not a
        // SmartRefreshLayout; by that point rv has already been assigned.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FanFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        // Both fields are cleared, so neither the list nor the refresh layout outlives the
        // fragment's view.
        target.refresh = null;
    }
}
