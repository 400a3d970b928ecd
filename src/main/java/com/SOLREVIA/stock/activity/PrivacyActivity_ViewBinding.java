/*
 * Connects PrivacyActivity to its layout. The title text, web view, progress bar and empty-state
 * text go into the activity's fields, and a click on the back image calls the activity's
 * no-argument onViewClicked. unbind nulls those fields and removes the click listener, once only.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

/**
 * Assigns PrivacyActivity's view fields by id and routes a click on the back button to
 * onViewClicked. unbind undoes both.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View view7f090120;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description string names the binding in
        // that error. The debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        View view;
        // These fields use camel-case names while the ids keep underscores, so the description
        // string names the field, not the id.
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        // The back image is only a click source: no field is assigned, so the description names
        // just the method, and view7f090120 keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument here; with one clickable view there is nothing
                // to tell apart.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadTitle = null;
        target.webView = null;
        target.progressbar = null;
        target.tvNull = null;

        view7f090120.setOnClickListener(null);
        view7f090120 = null;
    }
}
