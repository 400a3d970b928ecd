/*
 * Connects a SignActivity to its layout. The constructor finds the required views, writes them
 * into the activity's fields, and attaches debouncing click listeners to the check-in button and
 * the back arrow, both of which call onViewClicked. unbind clears those fields and listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.haibin.calendarview.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View tvSignBtnClickView;

  private View ivHeadBackClickView;

  /**
   * Searches from the decor view, so the content view must be set before this constructor runs.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_head_title'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvCalendarTitle = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tvCalendarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_btn, "field 'tvSignBtn' and method 'onViewClicked'");
    target.tvSignBtn = Utils.castView(view, R.id.tv_sign_btn, "field 'tvSignBtn'", TextView.class);
    tvSignBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_my_head = Utils.findRequiredViewAsType(source, R.id.rl_my_head, "field 'rl_my_head'", RelativeLayout.class);
    // The back arrow has no field in the activity, so its view is kept only in ivHeadBackClickView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_back, "method 'onViewClicked'");
    ivHeadBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_head_title = null;
    target.calendarView = null;
    target.tvCalendarTitle = null;
    target.tvSignBtn = null;
    target.rl_my_head = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    tvSignBtnClickView.setOnClickListener(null);
    tvSignBtnClickView = null;
    ivHeadBackClickView.setOnClickListener(null);
    ivHeadBackClickView = null;
  }
}
