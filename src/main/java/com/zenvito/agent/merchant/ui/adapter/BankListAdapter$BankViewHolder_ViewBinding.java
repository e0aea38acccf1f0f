/*
 * Wires a BankViewHolder's name TextView from its inflated item view when constructed, and clears
 * that reference again in unbind, which may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class BankListAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankListAdapter.BankViewHolder target;

  @UiThread
  public BankListAdapter$BankViewHolder_ViewBinding(BankListAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    target.tvItemBankListviewName = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_listview_name, "field 'tvItemBankListviewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListAdapter.BankViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding instance can be
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBankListviewName = null;
  }
}
