/*
 * Fills each of the payment detail activity's ten TextView fields with the required view of the
 * matching id under a root view, which by default is the window's decor view. No listeners are
 * attached. unbind nulls the same fields and fails if called again.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class UnionPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private UnionPayDetailActivity target;

  @UiThread
  public UnionPayDetailActivity_ViewBinding(UnionPayDetailActivity target) {
    // Searches the whole window, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionPayDetailActivity_ViewBinding(UnionPayDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted text names
    // the field in that error.
    target.unionPayDetailTvBankname = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_bankname, "field 'unionPayDetailTvBankname'", TextView.class);
    target.unionPayDetailTvAmount = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_amount, "field 'unionPayDetailTvAmount'", TextView.class);
    target.orderDetailTvCollectionType = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_collection_type, "field 'orderDetailTvCollectionType'", TextView.class);
    target.orderDetailTvPayType = Utils.findRequiredViewAsType(source, R.id.order_detail_tv_pay_type, "field 'orderDetailTvPayType'", TextView.class);
    target.unionPayDetailTvCard = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_card, "field 'unionPayDetailTvCard'", TextView.class);
    target.unionPayDetailTvFeeAmount = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_fee_amount, "field 'unionPayDetailTvFeeAmount'", TextView.class);
    target.unionPayDetailTvTradeFeeAmount = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_trade_fee_amount, "field 'unionPayDetailTvTradeFeeAmount'", TextView.class);
    target.unionPayDetailTvServiceFeeAmount = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_service_fee_amount, "field 'unionPayDetailTvServiceFeeAmount'", TextView.class);
    target.unionPayDetailTvCollectAmount = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_collect_amount, "field 'unionPayDetailTvCollectAmount'", TextView.class);
    target.unionPayDetailTvTime = Utils.findRequiredViewAsType(source, R.id.union_pay_detail_tv_time, "field 'unionPayDetailTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionPayDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views go once the binding is cleared; the activity must not
    // touch them afterwards.
    target.unionPayDetailTvBankname = null;
    target.unionPayDetailTvAmount = null;
    target.orderDetailTvCollectionType = null;
    target.orderDetailTvPayType = null;
    target.unionPayDetailTvCard = null;
    target.unionPayDetailTvFeeAmount = null;
    target.unionPayDetailTvTradeFeeAmount = null;
    target.unionPayDetailTvServiceFeeAmount = null;
    target.unionPayDetailTvCollectAmount = null;
    target.unionPayDetailTvTime = null;
  }
}
