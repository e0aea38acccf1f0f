/*
 * Binds the two menu entries of AgentFeeManagerActivity to their handler methods using debouncing
 * click listeners. It keeps both views so that unbind can detach the listeners. It binds no view
 * fields, so unbind only clears its own state.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentFeeManagerActivity_ViewBinding implements Unbinder {
  private AgentFeeManagerActivity target;

  private View view2131296366;

  private View view2131296365;

  @UiThread
  public AgentFeeManagerActivity_ViewBinding(AgentFeeManagerActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentFeeManagerActivity_ViewBinding(final AgentFeeManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the menu id is absent under the root; the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.agent_fee_query_menu, "method 'queryAgentMerchantFee'");
    view2131296366 = view;
    // Debouncing drops further clicks until the main thread's current pass ends, so a double tap
    // forwards only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryAgentMerchantFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_fee_next_menu, "method 'setUpNextMerchantFee'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpNextMerchantFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here; the stored views are still set at this point, which the
    // listener removal below needs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
