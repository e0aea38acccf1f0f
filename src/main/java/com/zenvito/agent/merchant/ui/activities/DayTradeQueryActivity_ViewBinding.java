/*
 * Binds the activity's annotated view fields by id from a root view and wires three views to
 * onClear, selectTime and selectTerminalType through debouncing click listeners. unbind nulls
 * every bound field and detaches those listeners. A second call to unbind throws.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class DayTradeQueryActivity_ViewBinding implements Unbinder {
  private DayTradeQueryActivity target;

  private View view2131296486;

  private View view2131296492;

  private View view2131296490;

  @UiThread
  public DayTradeQueryActivity_ViewBinding(DayTradeQueryActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayTradeQueryActivity_ViewBinding(final DayTradeQueryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the field when the id is absent or the view
    // has another type.
    target.dayTradeSearchText = Utils.findRequiredViewAsType(source, R.id.day_trade_search_text, "field 'dayTradeSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.day_trade_search_close_btn, "field 'dayTradeSearchCloseBtn' and method 'onClear'");
    target.dayTradeSearchCloseBtn = Utils.castView(view, R.id.day_trade_search_close_btn, "field 'dayTradeSearchCloseBtn'", ImageView.class);
    // The view is kept so unbind can remove its listener.
    view2131296486 = view;
    // A debouncing listener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.dayTradeTxtSearch = Utils.findRequiredViewAsType(source, R.id.day_trade_txt_search, "field 'dayTradeTxtSearch'", TextView.class);
    target.dayTradeQueryLayout = Utils.findRequiredViewAsType(source, R.id.day_trade_query_layout, "field 'dayTradeQueryLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.day_trade_tv_select_time, "field 'dayTradeTvSelectTime' and method 'selectTime'");
    target.dayTradeTvSelectTime = Utils.castView(view, R.id.day_trade_tv_select_time, "field 'dayTradeTvSelectTime'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_trade_tv_select_terminal, "field 'dayTradeTvSelectTerminal' and method 'selectTerminalType'");
    target.dayTradeTvSelectTerminal = Utils.castView(view, R.id.day_trade_tv_select_terminal, "field 'dayTradeTvSelectTerminal'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTerminalType();
      }
    });
    target.dayTradeTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.day_trade_tv_total_amount, "field 'dayTradeTvTotalAmount'", TextView.class);
    target.dayTradeTvTotalNum = Utils.findRequiredViewAsType(source, R.id.day_trade_tv_total_num, "field 'dayTradeTvTotalNum'", TextView.class);
    target.dayTradeQueryRecycleview = Utils.findRequiredViewAsType(source, R.id.day_trade_query_recycleview, "field 'dayTradeQueryRecycleview'", RecyclerView.class);
    target.dayTradeTimeTypeLayout = Utils.findRequiredViewAsType(source, R.id.day_trade_time_type_layout, "field 'dayTradeTimeTypeLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayTradeQueryActivity target = this.target;
    // Clearing target first makes a repeated call fail here, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTradeSearchText = null;
    target.dayTradeSearchCloseBtn = null;
    target.dayTradeTxtSearch = null;
    target.dayTradeQueryLayout = null;
    target.dayTradeTvSelectTime = null;
    target.dayTradeTvSelectTerminal = null;
    target.dayTradeTvTotalAmount = null;
    target.dayTradeTvTotalNum = null;
    target.dayTradeQueryRecycleview = null;
    target.dayTradeTimeTypeLayout = null;

    // Removing the listeners stops them from calling the activity once bindings are cleared.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
