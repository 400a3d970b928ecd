/*
 * Connects MineFragment's annotated fields and its click handler to views in an inflated layout.
 * The constructor looks up each required id under the source view and casts it into the fragment's
 * field where one exists. For every clickable id it keeps the view and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this and must be called at most
 * once.
 */
package com.SOLREVIA.stock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings have already been cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener
   * later.
   */
  private View iv_head_view;

  private View iv_head_back_view;

  private View rl_reset_view;

  private View ll_1_view;

  private View ll_2_view;

  private View ll_3_view;

  private View iv_idea_view;

  private View iv_edit_view;

  private View iv_about_view;

  private View rl_exit_view;

  private View rl_agreement_view;

  private View rl_privacy_view;

  private View rl_change_view;

  /**
   * Every lookup is required. If the layout lacks an id, the lookup fails with the description
   * string that names the field or method.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // iv_head is both a field and a click target. It is found once, cast for the field, and that
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    iv_head_view = view;
    // The debouncing listener ignores a click that follows another one before it resets, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only. They are bound in one step with no listener, and no extra view
    // field is kept for them.
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    target.tv_fan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tv_fan'", TextView.class);
    target.rl_my_head = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rl_my_head'", RelativeLayout.class);
    // From here on, the views are click targets only. They are not assigned to the fragment and
    // are kept only in this class for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    rl_agreement_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    iv_head_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rl_privacy_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    rl_exit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idea, "method 'onViewClicked'");
    iv_idea_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onViewClicked'");
    iv_about_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    iv_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reset, "method 'onViewClicked'");
    rl_reset_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll_1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    ll_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable id; it matches the rl_change case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_change, "method 'onViewClicked'");
    rl_change_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Should be called when the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the cleanup runs, so any later call fails the check above.
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds views from a layout that is gone.
    target.iv_head = null;
    target.tv_head_title = null;
    target.tv_head = null;
    target.tv_sign = null;
    target.tv_dynamic = null;
    target.tv_follow = null;
    target.tv_fan = null;
    target.rl_my_head = null;

    // Detaches each listener, because the anonymous listener holds the fragment through target.
    // The view field is then dropped.
    iv_head_view.setOnClickListener(null);
    iv_head_view = null;
    rl_agreement_view.setOnClickListener(null);
    rl_agreement_view = null;
    iv_head_back_view.setOnClickListener(null);
    iv_head_back_view = null;
    rl_privacy_view.setOnClickListener(null);
    rl_privacy_view = null;
    rl_exit_view.setOnClickListener(null);
    rl_exit_view = null;
    iv_idea_view.setOnClickListener(null);
    iv_idea_view = null;
    iv_about_view.setOnClickListener(null);
    iv_about_view = null;
    iv_edit_view.setOnClickListener(null);
    iv_edit_view = null;
    rl_reset_view.setOnClickListener(null);
    rl_reset_view = null;
    ll_1_view.setOnClickListener(null);
    ll_1_view = null;
    ll_2_view.setOnClickListener(null);
    ll_2_view = null;
    ll_3_view.setOnClickListener(null);
    ll_3_view = null;
    // This last pair mirrors the final binding made in the constructor.
    rl_change_view.setOnClickListener(null);
    rl_change_view = null;
  }
}
