/*
 * Looks up the four child views of a CashBankListViewHolder row by id and stores them in the
 * holder's fields, then nulls them all in unbind. Each lookup uses findRequiredViewAsType, so a
 * layout missing one of these ids, or holding a different view type there, fails when the holder
 * is bound rather than later.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class CashBankAdapter$CashBankListViewHolder_ViewBinding implements Unbinder {
  private CashBankAdapter.CashBankListViewHolder target;

  @UiThread
  public CashBankAdapter$CashBankListViewHolder_ViewBinding(
      CashBankAdapter.CashBankListViewHolder target, View source) {
    this.target = target;

    target.itemChoiceBankImage = Utils.findRequiredViewAsType(source, R.id.item_choice_bank_image, "field 'itemChoiceBankImage'", ImageView.class);
    // The field named as a right icon is bound to the item_choice_bank_icon CheckBox, which
    // CashBankAdapter uses as the row's selection mark.
    target.itemChoiceBankRightIcon = Utils.findRequiredViewAsType(source, R.id.item_choice_bank_icon, "field 'itemChoiceBankRightIcon'", CheckBox.class);
    target.itemChoiceBankTvBank = Utils.findRequiredViewAsType(source, R.id.item_choice_bank_tv_bank, "field 'itemChoiceBankTvBank'", TextView.class);
    target.itemTextlines = Utils.findRequiredViewAsType(source, R.id.item_choice_bank_tv_lines, "field 'itemTextlines'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBankAdapter.CashBankListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChoiceBankImage = null;
    target.itemChoiceBankRightIcon = null;
    target.itemChoiceBankTvBank = null;
    target.itemTextlines = null;
  }
}
