/*
 * Binds the trade statistics activity's views to its fields and routes two text views' clicks to
 * the activity's selectTime and selectTerminalType methods. Building it looks up every required
 * view under a root view, which by default is the window's decor view, and unbind later clears
 * those fields and detaches both listeners. unbind may run only once for each binding; a second
 * call throws.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TradeStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TradeStatisticalActivity target;

  /**
   * Kept apart from the activity's own field because unbind nulls the activity fields before it
   * detaches this view's listener.
   */
  private View tradeStatisticalTradeTvSelectTimeView;

  private View statisticalTradeTvSelectTerminalView;

  @UiThread
  public TradeStatisticalActivity_ViewBinding(TradeStatisticalActivity target) {
    // Uses the whole window as the lookup root, so the content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeStatisticalActivity_ViewBinding(final TradeStatisticalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.trade_statistical_trade_tv_select_time, "field 'tradeStatisticalTradeTvSelectTime' and method 'selectTime'");
    target.tradeStatisticalTradeTvSelectTime = Utils.castView(view, R.id.trade_statistical_trade_tv_select_time, "field 'tradeStatisticalTradeTvSelectTime'", TextView.class);
    tradeStatisticalTradeTvSelectTimeView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps opens the time picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    // This terminal-type label gets no click handler; only the terminal view below responds to
    // taps.
    target.statisticalTradeTvSelectTerminalType = Utils.findRequiredViewAsType(source, R.id.statistical_trade_tv_select_terminal_type, "field 'statisticalTradeTvSelectTerminalType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statistical_trade_tv_select_terminal, "field 'statisticalTradeTvSelectTerminal' and method 'selectTerminalType'");
    target.statisticalTradeTvSelectTerminal = Utils.castView(view, R.id.statistical_trade_tv_select_terminal, "field 'statisticalTradeTvSelectTerminal'", TextView.class);
    statisticalTradeTvSelectTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTerminalType();
      }
    });
    target.statisticalTradeTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.statistical_trade_tv_total_amount, "field 'statisticalTradeTvTotalAmount'", TextView.class);
    target.statisticalTradeTvTotalNum = Utils.findRequiredViewAsType(source, R.id.statistical_trade_tv_total_num, "field 'statisticalTradeTvTotalNum'", TextView.class);
    target.tradeStatisticalTradeTimeTypeLayout = Utils.findRequiredViewAsType(source, R.id.trade_statistical_trade_time_type_layout, "field 'tradeStatisticalTradeTimeTypeLayout'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.statistical_recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticalActivity target = this.target;
    // Guards against double unbinding; the message is the only signal a caller gets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeStatisticalTradeTvSelectTime = null;
    target.statisticalTradeTvSelectTerminalType = null;
    target.statisticalTradeTvSelectTerminal = null;
    target.statisticalTradeTvTotalAmount = null;
    target.statisticalTradeTvTotalNum = null;
    target.tradeStatisticalTradeTimeTypeLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer call back into a finished activity.
    tradeStatisticalTradeTvSelectTimeView.setOnClickListener(null);
    tradeStatisticalTradeTvSelectTimeView = null;
    statisticalTradeTvSelectTerminalView.setOnClickListener(null);
    statisticalTradeTvSelectTerminalView = null;
  }
}
