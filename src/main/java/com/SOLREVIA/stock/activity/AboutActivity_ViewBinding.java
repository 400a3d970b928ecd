/*
 * Binds AboutActivity's views and click handling to a root view and releases them again. The
 * constructor fills the activity's three view fields by id, then attaches a debouncing listener to
 * the back, update and feedback views, each forwarding to onViewClicked, which picks the action by
 * view id. Those three views are held in fields only so unbind can remove their listeners. unbind
 * clears the activity fields and listeners and may run only once; a second call throws.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * Each held view is the one a listener was set on: the back, update and feedback views in this
     * order of fields.
     */
    private View view7f090120;
    private View view7f0901eb;
    private View view7f0901de;

    public AboutActivity_ViewBinding(AboutActivity aboutActivity) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(aboutActivity, aboutActivity.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity aboutActivity, View view) {
        this.target = aboutActivity;
        // A view that is missing or of another type makes the lookup throw, and the quoted text
        // names the field in that error.
        aboutActivity.tv_version = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tv_version'", TextView.class);
        aboutActivity.tv_head_title = Utils.findRequiredViewAsType(view, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        aboutActivity.rl_my_head = Utils.findRequiredViewAsType(view, R.id.rl_my_head, "field 'rl_my_head'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_head_back, "method 'onViewClicked'");
        this.view7f090120 = findRequiredView;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, avoiding double triggers such as two delayed update runnables.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                aboutActivity.onViewClicked(clickedView);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_update, "method 'onViewClicked'");
        this.view7f0901eb = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                aboutActivity.onViewClicked(clickedView);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_idea, "method 'onViewClicked'");
        this.view7f0901de = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                aboutActivity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity aboutActivity = this.target;
        // A null target means unbind already ran; clearing it first makes any repeat call fall
        // through to the exception.
        if (aboutActivity != null) {
            this.target = null;
            aboutActivity.tv_version = null;
            aboutActivity.tv_head_title = null;
            aboutActivity.rl_my_head = null;
            this.view7f090120.setOnClickListener(null);
            this.view7f090120 = null;
            this.view7f0901eb.setOnClickListener(null);
            this.view7f0901eb = null;
            this.view7f0901de.setOnClickListener(null);
            this.view7f0901de = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
