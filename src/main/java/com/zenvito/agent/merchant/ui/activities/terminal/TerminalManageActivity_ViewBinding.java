/*
 * Connects TerminalManageActivity's five row fields to the layout and gives each row a click
 * listener that calls its goTerminal method, 01 through 05, for grant, query, statistic, purchase
 * and purchase orders. Binding uses either the activity's decor view or a supplied root. unbind
 * undoes both the field assignments and the listeners, once per instance.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TerminalManageActivity_ViewBinding implements Unbinder {
  private TerminalManageActivity target;

  /**
   * Each row view is kept a second time here, so unbind can clear its listener even after the
   * activity's fields are nulled.
   */
  private View viewGrant;
  private View viewQuery;
  private View viewStatistic;
  private View viewPurchase;
  private View viewOrders;

  @UiThread
  public TerminalManageActivity_ViewBinding(TerminalManageActivity target) {
    // The decor view is used as the search root, so the activity must have set its content before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalManageActivity_ViewBinding(final TerminalManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // RelativeLayout, so a layout change surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.rl_terminal_grant, "field 'mRlTerminalGrant' and method 'goTerminal_01'");
    target.mRlTerminalGrant = Utils.castView(view, R.id.rl_terminal_grant, "field 'mRlTerminalGrant'", RelativeLayout.class);
    viewGrant = view;
    // Debounced listener that drops rapid repeat taps, so a quick double tap opens the screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerminal_01();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terminal_query, "field 'mRlTerminalQuery' and method 'goTerminal_02'");
    target.mRlTerminalQuery = Utils.castView(view, R.id.rl_terminal_query, "field 'mRlTerminalQuery'", RelativeLayout.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerminal_02();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terminal_statistic, "field 'mRlTerminalStatistic' and method 'goTerminal_03'");
    target.mRlTerminalStatistic = Utils.castView(view, R.id.rl_terminal_statistic, "field 'mRlTerminalStatistic'", RelativeLayout.class);
    viewStatistic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerminal_03();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terminal_purchase, "field 'mRlTerminalPurchase' and method 'goTerminal_04'");
    target.mRlTerminalPurchase = Utils.castView(view, R.id.rl_terminal_purchase, "field 'mRlTerminalPurchase'", RelativeLayout.class);
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerminal_04();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_purchase_orders, "field 'mRlPurchaseOrders' and method 'goTerminal_05'");
    target.mRlPurchaseOrders = Utils.castView(view, R.id.rl_purchase_orders, "field 'mRlPurchaseOrders'", RelativeLayout.class);
    viewOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerminal_05();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalManageActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTerminalGrant = null;
    target.mRlTerminalQuery = null;
    target.mRlTerminalStatistic = null;
    target.mRlTerminalPurchase = null;
    target.mRlPurchaseOrders = null;

    // Detaching each listener releases the reference that the anonymous listener holds to the
    // activity.
    viewGrant.setOnClickListener(null);
    viewGrant = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewStatistic.setOnClickListener(null);
    viewStatistic = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewOrders.setOnClickListener(null);
    viewOrders = null;
  }
}
