/*
 * Connects ProfitManageActivity to its layout. It looks up the three menu views under a root view,
 * stores them in the activity's fields, and attaches click listeners that call the matching
 * navigation method. The views that carry listeners are also kept in private fields so that unbind
 * can detach those listeners later. Binding must run on the UI thread after the content view is
 * set. unbind clears everything once, and a second call throws.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.MenuItemView;

public class ProfitManageActivity_ViewBinding implements Unbinder {
  private ProfitManageActivity target;

  private View viewProfitQuery;
  private View viewProfitDetail;
  private View viewProfitCash;

  @UiThread
  public ProfitManageActivity_ViewBinding(ProfitManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitManageActivity_ViewBinding(final ProfitManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message when the id is absent, and it names
    // both the field and the click method that need this view.
    view = Utils.findRequiredView(source, R.id.profit_menu_query, "field 'profitMenuQuery' and method 'GotoProfitQuery'");
    target.profitMenuQuery = Utils.castView(view, R.id.profit_menu_query, "field 'profitMenuQuery'", MenuItemView.class);
    viewProfitQuery = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GotoProfitQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_menu_detail, "field 'profitMenuDetail' and method 'GotoProfitDetail'");
    target.profitMenuDetail = Utils.castView(view, R.id.profit_menu_detail, "field 'profitMenuDetail'", MenuItemView.class);
    viewProfitDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GotoProfitDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_menu_cash, "field 'profitMenuCash' and method 'GoReturnMoney'");
    target.profitMenuCash = Utils.castView(view, R.id.profit_menu_cash, "field 'profitMenuCash'", MenuItemView.class);
    viewProfitCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.GoReturnMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitManageActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail fast instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitMenuQuery = null;
    target.profitMenuDetail = null;
    target.profitMenuCash = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer hold it.
    viewProfitQuery.setOnClickListener(null);
    viewProfitQuery = null;
    viewProfitDetail.setOnClickListener(null);
    viewProfitDetail = null;
    viewProfitCash.setOnClickListener(null);
    viewProfitCash = null;
  }
}
