/*
 * Looks up MainActivity's three tab radio buttons and their radio group under a root view and
 * stores them in the activity's fields, and unbind sets those fields back to null. The
 * one-argument constructor forwards to the two-argument one with the window's decor view, and each
 * instance can be unbound once.
 */
package com.SOLREVIA.stock;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns MainActivity's bottom tab views by id; unbind clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses that null to refuse a second call.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without any of these four ids fails here.
        target.rb_circle = Utils.findRequiredViewAsType(source, R.id.rb_circle, "field 'rb_circle'", RadioButton.class);
        target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
        target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
        target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_circle = null;
        target.rb_home = null;
        target.rb_mine = null;
        target.rg_tab = null;
    }
}
