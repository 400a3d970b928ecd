/*
 * Binds EditActivity's views and click handling to a root view and releases them again. The
 * constructor fills five view fields by id and attaches a debouncing listener to five click
 * targets, each forwarding to onViewClicked, which chooses the action by view id. tv_head_sure is
 * both a field and a click target, so it is looked up once, cast for the field, and given a
 * listener. The five clicked views are held only so unbind can detach their listeners; unbind
 * clears every field and listener and throws if called a second time.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class EditActivity_ViewBinding implements Unbinder {
    private EditActivity target;
    /**
     * Held click views, in field order: the save button, back, photo, name row and exit row.
     */
    private View view7f09029a;
    private View view7f090120;
    private View view7f090128;
    private View view7f0901e1;
    private View view7f0901dd;

    public EditActivity_ViewBinding(EditActivity editActivity) {
        // Binds against the window's decor view, so the content view must already be set.
        this(editActivity, editActivity.getWindow().getDecorView());
    }

    public EditActivity_ViewBinding(final EditActivity editActivity, View view) {
        this.target = editActivity;
        editActivity.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        editActivity.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        editActivity.tv_head_title = Utils.findRequiredViewAsType(view, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        // One lookup serves both the field and the listener; castView checks that the view is a
        // TextView and throws otherwise.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_head_sure, "field 'tv_head_sure' and method 'onViewClicked'");
        editActivity.tv_head_sure = Utils.castView(findRequiredView, R.id.tv_head_sure, "field 'tv_head_sure'", TextView.class);
        this.view7f09029a = findRequiredView;
        // The debouncing listener drops a click arriving before the previous one is handled, so
        // one tap cannot trigger two saves or uploads.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                editActivity.onViewClicked(clickedView);
            }
        });
        editActivity.et_sign = Utils.findRequiredViewAsType(view, R.id.et_sign, "field 'et_sign'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_head_back, "method 'onViewClicked'");
        this.view7f090120 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                editActivity.onViewClicked(clickedView);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_photo, "method 'onViewClicked'");
        this.view7f090128 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                editActivity.onViewClicked(clickedView);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.rl_name, "method 'onViewClicked'");
        this.view7f0901e1 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                editActivity.onViewClicked(clickedView);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_exit, "method 'onViewClicked'");
        this.view7f0901dd = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                editActivity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity editActivity = this.target;
        // A null target means bindings were already cleared, which leads to the exception below.
        if (editActivity != null) {
            this.target = null;
            editActivity.iv_head = null;
            editActivity.tv_name = null;
            editActivity.tv_head_title = null;
            editActivity.tv_head_sure = null;
            editActivity.et_sign = null;
            // Each listener is removed before its view reference is dropped, so the views no
            // longer call back into the activity.
            this.view7f09029a.setOnClickListener(null);
            this.view7f09029a = null;
            this.view7f090120.setOnClickListener(null);
            this.view7f090120 = null;
            this.view7f090128.setOnClickListener(null);
            this.view7f090128 = null;
            this.view7f0901e1.setOnClickListener(null);
            this.view7f0901e1 = null;
            this.view7f0901dd.setOnClickListener(null);
            this.view7f0901dd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
