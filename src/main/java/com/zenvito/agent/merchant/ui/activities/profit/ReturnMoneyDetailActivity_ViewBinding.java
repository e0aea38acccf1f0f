/*
 * Looks up the four views of the return-money detail screen in a root view and stores them in the
 * activity's fields, then clears those fields again on unbind. The constructor must run before the
 * activity reads the fields, and unbind may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class ReturnMoneyDetailActivity_ViewBinding implements Unbinder {
  private ReturnMoneyDetailActivity target;

  @UiThread
  public ReturnMoneyDetailActivity_ViewBinding(ReturnMoneyDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyDetailActivity_ViewBinding(ReturnMoneyDetailActivity target, View source) {
    this.target = target;

    target.mTvRmMarketAmt = Utils.findRequiredViewAsType(source, R.id.tv_rm_marketAmt, "field 'mTvRmMarketAmt'", TextView.class);
    target.mTvRmSumCount = Utils.findRequiredViewAsType(source, R.id.tv_rm_sumCount, "field 'mTvRmSumCount'", TextView.class);
    target.mTvRmOrgNm = Utils.findRequiredViewAsType(source, R.id.tv_rm_orgNm, "field 'mTvRmOrgNm'", TextView.class);
    target.mRvRtMoney = Utils.findRequiredViewAsType(source, R.id.rv_rt_money, "field 'mRvRtMoney'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnMoneyDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRmMarketAmt = null;
    target.mTvRmSumCount = null;
    target.mTvRmOrgNm = null;
    target.mRvRtMoney = null;
  }
}
