/*
 * Fills the seven annotated view fields of a card-row holder from its item view, and clears them
 * on unbind. BindCardListViewHolder's constructor calls ButterKnife.bind with itself and its item
 * view, which leads to this constructor. As a result, each card-row holder gets its own binding
 * instance, tied to that row's views for as long as the holder lives.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class CardManagerAdapter$BindCardListViewHolder_ViewBinding implements Unbinder {
  private CardManagerAdapter.BindCardListViewHolder target;

  @UiThread
  public CardManagerAdapter$BindCardListViewHolder_ViewBinding(
      CardManagerAdapter.BindCardListViewHolder target, View source) {
    // Each lookup searches only the row view passed in as source. A missing id, or a view of
    // another class, raises an exception, so the row layout must define all seven ids with
    // matching view types.
    this.target = target;

    target.layoutItemCardIcon = Utils.findRequiredViewAsType(source, R.id.layout_item_card_icon, "field 'layoutItemCardIcon'", ImageView.class);
    target.layoutItemTvBankName = Utils.findRequiredViewAsType(source, R.id.layout_item_tv_bank_name, "field 'layoutItemTvBankName'", TextView.class);
    target.layoutItemTvBankType = Utils.findRequiredViewAsType(source, R.id.layout_item_tv_bank_type, "field 'layoutItemTvBankType'", TextView.class);
    target.layoutItemCardIconDelete = Utils.findRequiredViewAsType(source, R.id.layout_item_card_icon_delete, "field 'layoutItemCardIconDelete'", ImageView.class);
    target.layoutItemCardTvDivider = Utils.findRequiredViewAsType(source, R.id.layout_item_card_tv_divider, "field 'layoutItemCardTvDivider'", TextView.class);
    target.layoutItemCardTvNumber = Utils.findRequiredViewAsType(source, R.id.layout_item_card_tv_number, "field 'layoutItemCardTvNumber'", TextView.class);
    target.itemCardmanagerCardview = Utils.findRequiredViewAsType(source, R.id.item_cardmanager_cardview, "field 'itemCardmanagerCardview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagerAdapter.BindCardListViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw, rather than setting the fields to null
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItemCardIcon = null;
    target.layoutItemTvBankName = null;
    target.layoutItemTvBankType = null;
    target.layoutItemCardIconDelete = null;
    target.layoutItemCardTvDivider = null;
    target.layoutItemCardTvNumber = null;
    target.itemCardmanagerCardview = null;
  }
}
