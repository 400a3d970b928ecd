/*
 * Binds LoginActivity's view fields and click handling with ButterKnife. The constructor looks up
 * every required view under the given root, assigns it to the matching field and attaches one
 * DebouncingOnClickListener per clickable view, each forwarding to onViewClick, which dispatches
 * on the view id. The clickable views are kept in fields so unbind can detach their listeners
 * later. unbind clears the activity's fields and listeners and may run only once per binding.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listeners; a view that is also an activity field comes from
   * the same single lookup.
   */
  private View ivBackClick;
  private View tvMode1Click;
  private View tvMode2Click;
  private View tvLoginClick;
  private View tvCodeClick;
  private View tvPrivacyClick;
  private View tvAgreeClick;
  private View ivPasswordDeleteClick;
  private View llRegisterClick;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * content.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the field where one exists, stored
    // for unbind, then given its listener.
    View view;
    // ButterKnife's required lookups throw with a message naming the field if the id is missing or
    // the view has another type, so a layout change shows up here rather than as a later null.
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // v1 to v3 are typed as plain View, so no cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'iv_password'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so a
    // rapid double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode1, "field 'tv_mode1' and method 'onViewClick'");
    target.tv_mode1 = Utils.castView(view, R.id.tv_mode1, "field 'tv_mode1'", TextView.class);
    tvMode1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode2, "field 'tv_mode2' and method 'onViewClick'");
    target.tv_mode2 = Utils.castView(view, R.id.tv_mode2, "field 'tv_mode2'", TextView.class);
    tvMode2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.rl_code = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", RelativeLayout.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // These four ids have no field in LoginActivity; they are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClick'");
    tvPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClick'");
    tvAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_delete, "method 'onViewClick'");
    ivPasswordDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClick'");
    llRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views after unbind.
    target.et_count = null;
    target.et_password = null;
    target.et_code = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.iv_count = null;
    target.iv_password = null;
    target.iv_code = null;
    target.iv_back = null;
    target.tv_mode1 = null;
    target.tv_mode2 = null;
    target.tv_login = null;
    target.tv_code = null;
    target.tv_forget = null;
    target.rl_password = null;
    target.rl_code = null;
    target.cb_agree = null;

    // Each stored view loses its listener, which held a reference to the activity through target.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvMode1Click.setOnClickListener(null);
    tvMode1Click = null;
    tvMode2Click.setOnClickListener(null);
    tvMode2Click = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    tvPrivacyClick.setOnClickListener(null);
    tvPrivacyClick = null;
    tvAgreeClick.setOnClickListener(null);
    tvAgreeClick = null;
    ivPasswordDeleteClick.setOnClickListener(null);
    ivPasswordDeleteClick = null;
    llRegisterClick.setOnClickListener(null);
    llRegisterClick = null;
  }
}
