/*
 * Sets WindFragment's rv to the RecyclerView with id rv found under the given root view, and
 * clears it again in unbind. target records which fragment to clear and is nulled to mark the
 * binding as done.
 */
package com.SOLREVIA.stock.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

/**
 * Binds WindFragment's list by id; unbind clears it.
 */
public class WindFragment_ViewBinding implements Unbinder {
    private WindFragment target;

    public WindFragment_ViewBinding(WindFragment target, View source) {
        this.target = target;

        // Throws, naming field 'rv', if the id is absent from source or the view found is another
        // type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WindFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's reference to the old RecyclerView.
        target.rv = null;
    }
}
