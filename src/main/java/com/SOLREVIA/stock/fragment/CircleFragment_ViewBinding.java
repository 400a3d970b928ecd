/*
 * Looks up CircleFragment's three tab buttons, its radio group and its pager in the inflated view
 * and stores them in the fragment's fields. unbind later clears those fields and can succeed only
 * once.
 */
package com.SOLREVIA.stock.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SOLREVIA.stock.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and it names the field
    // in the message.
    target.rb_recommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    target.rb_attend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'rb_attend'", RadioButton.class);
    target.rb_flash = Utils.findRequiredViewAsType(source, R.id.rb_flash, "field 'rb_flash'", RadioButton.class);
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind finds target already null and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_recommend = null;
    target.rb_attend = null;
    target.rb_flash = null;
    target.rg_tab = null;
    target.viewPager = null;
  }
}
