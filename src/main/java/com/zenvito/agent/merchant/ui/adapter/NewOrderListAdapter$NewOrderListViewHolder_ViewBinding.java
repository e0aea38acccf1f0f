/*
 * Butter Knife binding for a NewOrderListAdapter order row: the constructor looks up the bank icon
 * and six text views by id and assigns them to the holder's fields, and unbind clears those fields
 * and the target so they stop referencing views. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class NewOrderListAdapter$NewOrderListViewHolder_ViewBinding implements Unbinder {
  private NewOrderListAdapter.NewOrderListViewHolder target;

  @UiThread
  public NewOrderListAdapter$NewOrderListViewHolder_ViewBinding(
      NewOrderListAdapter.NewOrderListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or its view is not the expected
    // class; the quoted field name only labels that error.
    target.itemNewOrderIconBank = Utils.findRequiredViewAsType(source, R.id.item_new_order_icon_bank, "field 'itemNewOrderIconBank'", ImageView.class);
    target.itemNewOrderTvBankName = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_bank_name, "field 'itemNewOrderTvBankName'", TextView.class);
    target.itemNewOrderTvCollectionType = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_collection_type, "field 'itemNewOrderTvCollectionType'", TextView.class);
    target.itemNewOrderTvPayType = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_pay_type, "field 'itemNewOrderTvPayType'", TextView.class);
    target.itemNewOrderTvPayStatus = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_pay_status, "field 'itemNewOrderTvPayStatus'", TextView.class);
    target.itemNewOrderTvPayTime = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_pay_time, "field 'itemNewOrderTvPayTime'", TextView.class);
    target.itemNewOrderTvPayAmount = Utils.findRequiredViewAsType(source, R.id.item_new_order_tv_pay_amount, "field 'itemNewOrderTvPayAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderListAdapter.NewOrderListViewHolder target = this.target;
    // The target is nulled before the fields, so the binding can be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNewOrderIconBank = null;
    target.itemNewOrderTvBankName = null;
    target.itemNewOrderTvCollectionType = null;
    target.itemNewOrderTvPayType = null;
    target.itemNewOrderTvPayStatus = null;
    target.itemNewOrderTvPayTime = null;
    target.itemNewOrderTvPayAmount = null;
  }
}
