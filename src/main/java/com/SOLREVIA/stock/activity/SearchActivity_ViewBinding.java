/*
 * Connects a SearchActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debouncing click listeners that forward to the
 * activity's onViewClicked; unbind undoes all of it. Every clickable view is also kept in a field
 * of this binding so unbind can detach its listener later, including the back and search buttons,
 * which have no activity field. The binding must be built after the activity's content view is
 * set, and unbind may run only once.
 */
package com.SOLREVIA.stock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Views that carry click listeners are held here, apart from the activity's fields, because
   * unbind clears the activity's references first and still needs these to remove the listeners.
   */
  private View tvText1ClickView;

  private View tvText2ClickView;

  private View tvText3ClickView;

  private View tvText4ClickView;

  private View tvText5ClickView;

  private View ivBackClickView;

  private View tvSearchClickView;

  /**
   * Searches from the window's decor view, so the layout must already be attached when this runs;
   * otherwise the required lookups throw.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'llSearchHot'", LinearLayout.class);
    target.tvSearchNull = Utils.findRequiredViewAsType(source, R.id.tv_search_null, "field 'tvSearchNull'", TextView.class);
    // Each text item uses one looked-up view for both the field and the listener, and castView
    // checks that it is a TextView. All five items and both buttons share onViewClicked, which
    // must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClicked'");
    target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
    tvText1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text2, "field 'tvText2' and method 'onViewClicked'");
    target.tvText2 = Utils.castView(view, R.id.tv_text2, "field 'tvText2'", TextView.class);
    tvText2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text3, "field 'tvText3' and method 'onViewClicked'");
    target.tvText3 = Utils.castView(view, R.id.tv_text3, "field 'tvText3'", TextView.class);
    tvText3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text4, "field 'tvText4' and method 'onViewClicked'");
    target.tvText4 = Utils.castView(view, R.id.tv_text4, "field 'tvText4'", TextView.class);
    tvText4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text5, "field 'tvText5' and method 'onViewClicked'");
    target.tvText5 = Utils.castView(view, R.id.tv_text5, "field 'tvText5'", TextView.class);
    tvText5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back and search buttons are bound only for clicks, so the activity gets no field for
    // them and their views live only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call fail fast
    // with IllegalStateException instead of touching fields that are already cleared.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchHot = null;
    target.tvSearchNull = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;
    target.tvText5 = null;
    target.rv = null;

    // Removing each listener stops these views from holding anonymous classes that still reference
    // the activity after unbinding.
    tvText1ClickView.setOnClickListener(null);
    tvText1ClickView = null;
    tvText2ClickView.setOnClickListener(null);
    tvText2ClickView = null;
    tvText3ClickView.setOnClickListener(null);
    tvText3ClickView = null;
    tvText4ClickView.setOnClickListener(null);
    tvText4ClickView = null;
    tvText5ClickView.setOnClickListener(null);
    tvText5ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
