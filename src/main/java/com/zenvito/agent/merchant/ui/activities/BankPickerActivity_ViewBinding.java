/*
 * Looks up BankPickerActivity's four annotated views in a source view, which is the window's decor
 * view by default, and assigns them to its fields; unbind sets them back to null. No click
 * listeners are attached here, so bank taps and search rely on the activity's own listeners.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.SideLetterBar;

public class BankPickerActivity_ViewBinding implements Unbinder {
  private BankPickerActivity target;

  @UiThread
  public BankPickerActivity_ViewBinding(BankPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPickerActivity_ViewBinding(BankPickerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the expected
    // type, so the activity layout must define all four ids.
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", RecyclerView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.bankCityContentLayout = Utils.findRequiredViewAsType(source, R.id.bank_city_content_layout, "field 'bankCityContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPickerActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewAllCity = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.bankCityContentLayout = null;
  }
}
