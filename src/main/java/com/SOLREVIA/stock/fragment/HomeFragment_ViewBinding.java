/*
 * Connects HomeFragment to its inflated layout: each annotated field gets its view, and six
 * clickable views get listeners that forward to onViewClicked. Every clickable view is also kept
 * in its own field so that unbind can detach its listener after clearing the fragment's fields.
 * One instance supports one bind and one unbind.
 */
package com.SOLREVIA.stock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These references exist so that unbind can remove the click listeners. Each anonymous listener
   * captures the fragment, so a listener left attached would keep the fragment reachable from its
   * view.
   */
  private View view7f09015d;

  private View view7f0902b7;

  private View view7f0902b2;

  private View view7f0902a8;

  private View view7f090118;

  private View view7f090123;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    View view;
    // findRequiredView throws when the id is absent and uses the description in its message.
    // castView then checks the type separately, so its message can name just the field.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view7f09015d = view;
    // ButterKnife's debouncing listener ignores further clicks, shared across all such listeners,
    // until the main thread has handled the current one, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onViewClicked'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tv_news' and method 'onViewClicked'");
    target.tv_news = Utils.castView(view, R.id.tv_news, "field 'tv_news'", TextView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'iv_circle' and method 'onViewClicked'");
    target.iv_circle = Utils.castView(view, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'onViewClicked'");
    target.iv_info = Utils.castView(view, R.id.iv_info, "field 'iv_info'", ImageView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout have no click handler, so each is found and cast in one call
    // and needs no stored reference.
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager2 = null;
    target.ll_search = null;
    target.tv_sign = null;
    target.tv_recommend = null;
    target.tv_news = null;
    target.iv_circle = null;
    target.iv_info = null;
    target.rv_hot = null;
    target.refresh = null;

    // The saved references are used here because the fragment's own fields were set to null just
    // above.
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
