/*
 * Wires the three buttons of AgentMerchantManagerActivity to its click handlers without storing
 * any view on the activity: agent_merchant calls onGoToSetUpMerchantFee, agent_query calls
 * queryMerchantFee and agent_set_up_fee calls setUpMerchantFee, each through a debounced listener.
 * The views are kept here only so unbind can remove those listeners, which it does once; a second
 * call throws.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentMerchantManagerActivity_ViewBinding implements Unbinder {
  private AgentMerchantManagerActivity target;

  /**
   * Held only for unbind, since the activity has no fields for these buttons.
   */
  private View agentMerchantView;

  private View agentSetUpFeeView;

  private View agentQueryView;

  @UiThread
  public AgentMerchantManagerActivity_ViewBinding(AgentMerchantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantManagerActivity_ViewBinding(final AgentMerchantManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound; a missing ID throws
    // IllegalStateException quoting it.
    view = Utils.findRequiredView(source, R.id.agent_merchant, "method 'onGoToSetUpMerchantFee'");
    agentMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToSetUpMerchantFee();
      }
    });
    // Query is wired before set-up-fee; the order has no effect because each listener works on its
    // own view.
    view = Utils.findRequiredView(source, R.id.agent_query, "method 'queryMerchantFee'");
    agentQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMerchantFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_set_up_fee, "method 'setUpMerchantFee'");
    agentSetUpFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpMerchantFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMerchantManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    agentMerchantView.setOnClickListener(null);
    agentMerchantView = null;
    agentQueryView.setOnClickListener(null);
    agentQueryView = null;
    agentSetUpFeeView.setOnClickListener(null);
    agentSetUpFeeView = null;
  }
}
