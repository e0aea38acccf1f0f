/*
 * Connects MerchantManagerActivity's five menu fields to layout views and wires three of them to
 * click methods. The simple-auth, standard-auth and query items call goToSimpleAuth,
 * goToStandardAuth and goToMerchantQuery. Each clicked view is kept in its own field so unbind can
 * remove its listener; the modify and terminal items are only looked up. DebouncingOnClickListener
 * drops a second click that arrives before it re-enables itself on the next main-thread message,
 * so a fast double tap starts one request.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.AgentMenuItemView;
import com.zenvito.agent.merchant.widget.MenuItemView;

public class MerchantManagerActivity_ViewBinding implements Unbinder {
  private MerchantManagerActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View view2131296958;

  private View view2131296959;

  private View view2131296957;

  @UiThread
  public MerchantManagerActivity_ViewBinding(MerchantManagerActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantManagerActivity_ViewBinding(final MerchantManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, and castView then checks
    // the type. One lookup serves both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.merchant_manager_simple_menu, "field 'merchantManagerSimpleMenu' and method 'goToSimpleAuth'");
    target.merchantManagerSimpleMenu = Utils.castView(view, R.id.merchant_manager_simple_menu, "field 'merchantManagerSimpleMenu'", MenuItemView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSimpleAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_manager_standard_menu, "field 'merchantManagerStandardMenu' and method 'goToStandardAuth'");
    target.merchantManagerStandardMenu = Utils.castView(view, R.id.merchant_manager_standard_menu, "field 'merchantManagerStandardMenu'", MenuItemView.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStandardAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_manager_query_menu, "field 'merchantManagerQueryMenu' and method 'goToMerchantQuery'");
    target.merchantManagerQueryMenu = Utils.castView(view, R.id.merchant_manager_query_menu, "field 'merchantManagerQueryMenu'", AgentMenuItemView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMerchantQuery();
      }
    });
    target.merchantManagerModifyMenu = Utils.findRequiredViewAsType(source, R.id.merchant_manager_modify_menu, "field 'merchantManagerModifyMenu'", MenuItemView.class);
    target.merchantManagerTerminalMenu = Utils.findRequiredViewAsType(source, R.id.merchant_manager_terminal_menu, "field 'merchantManagerTerminalMenu'", MenuItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantManagerActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantManagerSimpleMenu = null;
    target.merchantManagerStandardMenu = null;
    target.merchantManagerQueryMenu = null;
    target.merchantManagerModifyMenu = null;
    target.merchantManagerTerminalMenu = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to target.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
