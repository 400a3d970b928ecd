/*
 * Connects IdeaActivity's form to its layout. It stores the header, the phone and content labels
 * and the two text inputs in the activity's fields, and it sends clicks on the back image and the
 * confirm text to the activity's onViewClicked with the clicked view. unbind clears the fields,
 * detaches both listeners and drops the stored views, and it can run once after binding.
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

/**
 * Assigns IdeaActivity's view fields by id and routes clicks on back and submit to onViewClicked.
 * unbind undoes both.
 */
public class IdeaActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; its being null marks the bindings as already cleared.
     */
    private IdeaActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewIvHeadBack;
    private View viewTvHeadSure;

    public IdeaActivity_ViewBinding(IdeaActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IdeaActivity_ViewBinding(final IdeaActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description string names the binding in
        // that error. The debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_head_back, "field 'iv_head_back' and method 'onViewClicked'");
        // The view found for the listener is cast to ImageView and reused for the field, so one
        // lookup serves both; castView throws if the id names another view type.
        target.iv_head_back = Utils.castView(view, R.id.iv_head_back, "field 'iv_head_back'", ImageView.class);
        viewIvHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call this same handler with the clicked view, which is what
                // lets onViewClicked tell back from confirm.
                target.onViewClicked(p0);
            }
        });
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_head_sure, "field 'tv_head_sure' and method 'onViewClicked'");
        target.tv_head_sure = Utils.castView(view, R.id.tv_head_sure, "field 'tv_head_sure'", TextView.class);
        viewTvHeadSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        IdeaActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head_back = null;
        target.tv_head_title = null;
        target.tv_head_sure = null;
        target.tv_phone = null;
        target.tv_content = null;
        target.et_phone = null;
        target.et_content = null;

        // Removing the listeners breaks the link from these views back to the activity, since each
        // anonymous listener holds the captured target.
        viewIvHeadBack.setOnClickListener(null);
        viewIvHeadBack = null;
        viewTvHeadSure.setOnClickListener(null);
        viewTvHeadSure = null;
    }
}
