/*
 * Attaches click listeners to the day and total trade menu views that call goToDay and goToTotal
 * on the activity. The views are kept in fields only so unbind can remove their listeners, and
 * unbind throws if it is called twice.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TradeManagerActivity_ViewBinding implements Unbinder {
  private TradeManagerActivity target;

  /**
   * Kept so unbind can remove the listener from the day trade menu view.
   */
  private View view2131296480;

  private View view2131297360;

  @UiThread
  public TradeManagerActivity_ViewBinding(TradeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeManagerActivity_ViewBinding(final TradeManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.day_trade_menu, "method 'goToDay'");
    view2131296480 = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap does
    // not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.total_trade_menu, "method 'goToTotal'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTotal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
