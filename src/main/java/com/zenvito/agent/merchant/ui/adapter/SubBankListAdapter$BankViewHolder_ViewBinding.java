/*
 * Connects a SubBankListAdapter.BankViewHolder to its row layout. The constructor finds the
 * required name view inside the row and stores it in the holder, and unbind releases it again.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class SubBankListAdapter$BankViewHolder_ViewBinding implements Unbinder {
    private SubBankListAdapter.BankViewHolder target;

    
    @UiThread
    public SubBankListAdapter$BankViewHolder_ViewBinding(SubBankListAdapter.BankViewHolder target, View source) {
        this.target = target;

        target.tvItemBankListviewName = Utils.findRequiredViewAsType(source, R.id.tv_item_bank_listview_name, "field 'tvItemBankListviewName'", TextView.class);
    }

    
    @CallSuper
    @Override
    public void unbind() {
        SubBankListAdapter.BankViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemBankListviewName = null;
    }
}
