/*
 * Connects PersonalActivity to its layout. The back image, the profile frame, avatar, name and
 * signature, and the dynamic, follow and fan labels are stored in the activity's fields. The back
 * image and the three labels send their clicks to onViewClicked with the clicked view. unbind
 * nulls all eight fields, then removes the four listeners and forgets the views that carry them.
 * One binder serves one activity instance and may be unbound only once.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

/**
 * Assigns PersonalActivity's view fields by id and routes clicks on back and the three tabs to
 * onViewClicked. unbind undoes both.
 */
public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses that null to refuse a second call.
     */
    private PersonalActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewIvBack;
    private View viewTvDynamic;
    private View viewTvFollow;
    private View viewTvFan;

    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description string names the binding in
        // that error. The debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        // The same view object found for the listener is cast and stored, so the field and the
        // listener always refer to one view.
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no listener, so findRequiredViewAsType alone binds them and they
        // are not kept in the listener fields.
        target.fl_personal = Utils.findRequiredViewAsType(source, R.id.fl_personal, "field 'fl_personal'", FrameLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onViewClicked'");
        target.tv_dynamic = Utils.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        viewTvDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fan, "field 'tv_fan' and method 'onViewClicked'");
        target.tv_fan = Utils.castView(view, R.id.tv_fan, "field 'tv_fan'", TextView.class);
        viewTvFan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked; the view argument is what lets
                // it tell back, dynamic, follow and fan apart.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so callbacks that reach the activity
        // later must check them before use.
        target.iv_back = null;
        target.fl_personal = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_sign = null;
        target.tv_dynamic = null;
        target.tv_follow = null;
        target.tv_fan = null;

        // Detaching the listeners ends the link from each view back to the activity through the
        // captured target, and the binder then forgets the views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvDynamic.setOnClickListener(null);
        viewTvDynamic = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvFan.setOnClickListener(null);
        viewTvFan = null;
    }
}
