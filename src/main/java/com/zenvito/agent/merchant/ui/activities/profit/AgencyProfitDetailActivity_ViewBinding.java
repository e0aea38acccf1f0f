/*
 * Connects AgencyProfitDetailActivity's ten TextView fields to the views with matching ids, and
 * later releases them. The constructor fills every field in one pass from a root view. unbind
 * nulls the same fields so the activity stops holding them, and it may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgencyProfitDetailActivity_ViewBinding implements Unbinder {
  private AgencyProfitDetailActivity target;

  @UiThread
  public AgencyProfitDetailActivity_ViewBinding(AgencyProfitDetailActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyProfitDetailActivity_ViewBinding(AgencyProfitDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted text names
    // the field in that error message.
    target.mTvAgencyName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'mTvAgencyName'", TextView.class);
    target.mTvAgencyTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_agency_trade_sum, "field 'mTvAgencyTotalSum'", TextView.class);
    target.mTvProfitSum = Utils.findRequiredViewAsType(source, R.id.tv_profit_sum, "field 'mTvProfitSum'", TextView.class);
    target.mTvT1TradeSum = Utils.findRequiredViewAsType(source, R.id.tv_t1_trade_sum, "field 'mTvT1TradeSum'", TextView.class);
    target.mTvT1TradeCount = Utils.findRequiredViewAsType(source, R.id.tv_t1_trade_count, "field 'mTvT1TradeCount'", TextView.class);
    target.mTvT1ProfitSum = Utils.findRequiredViewAsType(source, R.id.tv_t1_profit_sum, "field 'mTvT1ProfitSum'", TextView.class);
    target.mTvSecTradeSum = Utils.findRequiredViewAsType(source, R.id.tv_sec_trade_sum, "field 'mTvSecTradeSum'", TextView.class);
    target.mTvSecTradeCount = Utils.findRequiredViewAsType(source, R.id.tv_sec_trade_count, "field 'mTvSecTradeCount'", TextView.class);
    target.mTvSecProfitSum = Utils.findRequiredViewAsType(source, R.id.tv_sec_profit_sum, "field 'mTvSecProfitSum'", TextView.class);
    target.mTvAgencyId = Utils.findRequiredViewAsType(source, R.id.tv_agency_id, "field 'mTvAgencyId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyProfitDetailActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again, because the first call
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgencyName = null;
    target.mTvAgencyTotalSum = null;
    target.mTvProfitSum = null;
    target.mTvT1TradeSum = null;
    target.mTvT1TradeCount = null;
    target.mTvT1ProfitSum = null;
    target.mTvSecTradeSum = null;
    target.mTvSecTradeCount = null;
    target.mTvSecProfitSum = null;
    target.mTvAgencyId = null;
  }
}
