/*
 * Connects a MerchantQueryActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners that call
 * clearSearch, search and selectUserType, with two different views both calling selectUserType.
 * The four clickable views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind must follow the constructor exactly once: it nulls the activity's fields
 * and listeners, and throws if called again.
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

public class MerchantQueryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MerchantQueryActivity target;

  /**
   * Close button of the search box, kept so unbind can remove its clearSearch listener.
   */
  private View view2131296486;

  /**
   * Search text view, kept so unbind can remove its search listener.
   */
  private View view2131296495;

  /**
   * First of the two views wired to selectUserType.
   */
  private View view2131297014;

  /**
   * Second view wired to selectUserType.
   */
  private View view2131297007;

  @UiThread
  public MerchantQueryActivity_ViewBinding(MerchantQueryActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantQueryActivity_ViewBinding(final MerchantQueryActivity target, View source) {
    this.target = target;

    View view;
    target.dayTradeSearchText = Utils.findRequiredViewAsType(source, R.id.day_trade_search_text, "field 'dayTradeSearchText'", EditText.class);
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.day_trade_search_close_btn, "field 'dayTradeSearchCloseBtn' and method 'clearSearch'");
    target.dayTradeSearchCloseBtn = Utils.castView(view, R.id.day_trade_search_close_btn, "field 'dayTradeSearchCloseBtn'", ImageView.class);
    view2131296486 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so clearSearch is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.day_trade_txt_search, "field 'dayTradeTxtSearch' and method 'search'");
    target.dayTradeTxtSearch = Utils.castView(view, R.id.day_trade_txt_search, "field 'dayTradeTxtSearch'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_tv_select_type, "field 'merchantTvSelectType' and method 'selectUserType'");
    target.merchantTvSelectType = Utils.castView(view, R.id.merchant_tv_select_type, "field 'merchantTvSelectType'", TextView.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUserType();
      }
    });
    // Both this view and merchantTvSelectType call selectUserType, so tapping either runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.merchant_query_user_type, "field 'merchantQueryUserType' and method 'selectUserType'");
    target.merchantQueryUserType = Utils.castView(view, R.id.merchant_query_user_type, "field 'merchantQueryUserType'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUserType();
      }
    });
    // Views with no click handler are cast straight to their type and need no reference kept here.
    target.queryMerchanList = Utils.findRequiredViewAsType(source, R.id.query_merchan_list, "field 'queryMerchanList'", RecyclerView.class);
    target.merchantQueryLayout = Utils.findRequiredViewAsType(source, R.id.merchant_query_type_layout, "field 'merchantQueryLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantQueryActivity target = this.target;
    // Guards against a double unbind: target is cleared just below, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTradeSearchText = null;
    target.dayTradeSearchCloseBtn = null;
    target.dayTradeTxtSearch = null;
    target.merchantTvSelectType = null;
    target.merchantQueryUserType = null;
    target.queryMerchanList = null;
    target.merchantQueryLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable through its view.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
  }
}
