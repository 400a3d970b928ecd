/*
 * Connects TalkDetailActivity to its layout. It stores the header title, the round avatar,
 * nickname, time, content text and picture, the refresh layout and list, and the support and
 * comment text and icons in the activity's fields. Five views send clicks to onViewClicked with
 * the clicked view: iv_zan and tv_follow, which are also fields, and the back image, rl_user and
 * rl_publish, which are click sources only. unbind nulls the fourteen fields, removes the five
 * listeners and drops the stored views; a second call throws.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns TalkDetailActivity's view fields by id and routes five clicks to onViewClicked.
 * unbind undoes both.
 */
public class TalkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Every listener reaches the activity through the final constructor
     * parameter rather than this field, so nulling the field does not stop clicks; only removing
     * the listeners does.
     */
    private TalkDetailActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewIvHeadBack;
    private View viewRlUser;
    private View viewTvFollow;
    private View viewIvZan;
    private View viewRlPublish;

    public TalkDetailActivity_ViewBinding(TalkDetailActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TalkDetailActivity_ViewBinding(final TalkDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the description string names the binding in
        // that error. The debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        View view;
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        // Typed as CircleImageView, so findRequiredViewAsType throws if the view under this id is
        // only a plain ImageView.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        // The refresh layout and the list are bound as separate fields; binding attaches no
        // adapter or refresh listener to them.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'onViewClicked'");
        // iv_zan and tv_follow are both fields and click sources, so each found view is cast into
        // its field and also kept for unbind.
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        viewIvZan = view;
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
        target.iv_support = Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'iv_support'", ImageView.class);
        target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
        // The back image, rl_user and rl_publish are looked up only to receive clicks, so no
        // activity field is set and the description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
        viewIvHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        viewRlUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onViewClicked'");
        viewRlPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view, so onViewClicked has to branch on that
                // view to tell the five sources apart.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TalkDetailActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field clearing covers all fourteen views, including the two that also carry listeners.
        target.tvHeadTitle = null;
        target.iv_head = null;
        target.tv_nick_name = null;
        target.tv_time = null;
        target.tv_content = null;
        target.iv_pic = null;
        target.refresh = null;
        target.rv = null;
        target.tv_support = null;
        target.tv_comment = null;
        target.iv_zan = null;
        target.tv_follow = null;
        target.iv_support = null;
        target.iv_comment = null;

        // Because each listener holds the activity, the listeners have to be removed as well as
        // the fields cleared; this step needs only the stored views, so it still works after the
        // fields are nulled.
        viewIvHeadBack.setOnClickListener(null);
        viewIvHeadBack = null;
        viewRlUser.setOnClickListener(null);
        viewRlUser = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewIvZan.setOnClickListener(null);
        viewIvZan = null;
        viewRlPublish.setOnClickListener(null);
        viewRlPublish = null;
    }
}
