/*
 * Binds WithdrawalActivity's view fields by resource id and wires three click handlers: the card
 * icon and the card row both call selectSettleCard, and the confirm button calls goToTx. The views
 * that carry listeners are kept in fields so unbind can detach them. unbind nulls every bound
 * field and those listener views, and can run only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private WithdrawalActivity target;

  /**
   * The card icon, kept so unbind can clear its listener; the next two fields hold the card row
   * and the confirm button for the same reason.
   */
  private View view2131297561;

  private View view2131297555;

  private View view2131297554;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails binding when the id is absent or of another type; the quoted text
    // names the field in that error.
    target.withdrawalTip = Utils.findRequiredViewAsType(source, R.id.withdrawal_tip, "field 'withdrawalTip'", TextView.class);
    target.withdrawalTvLowAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_low_amount, "field 'withdrawalTvLowAmount'", TextView.class);
    target.withdrawalTvServiceFee = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_service_fee, "field 'withdrawalTvServiceFee'", TextView.class);
    target.withdrawalTvTotalLines = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_total_lines, "field 'withdrawalTvTotalLines'", TextView.class);
    target.withdrawalTipLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_tip_layout, "field 'withdrawalTipLayout'", ConstraintLayout.class);
    target.withdrawalTvAccountName = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_account_name, "field 'withdrawalTvAccountName'", TextView.class);
    target.withdrawalAccountLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_account_layout, "field 'withdrawalAccountLayout'", ConstraintLayout.class);
    target.withdrawalCardTip = Utils.findRequiredViewAsType(source, R.id.withdrawal_card_tip, "field 'withdrawalCardTip'", TextView.class);
    target.withdrawalTvCardNumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_card_number, "field 'withdrawalTvCardNumber'", TextView.class);
    // Clickable views are first found as a plain View so the same object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.withdrawal_icon_card, "field 'withdrawalIconCard' and method 'selectSettleCard'");
    target.withdrawalIconCard = Utils.castView(view, R.id.withdrawal_icon_card, "field 'withdrawalIconCard'", ImageButton.class);
    view2131297561 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, on top of
    // the isFastDoubleClick check in goToTx.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSettleCard();
      }
    });
    // Both card views open the same sheet.
    view = Utils.findRequiredView(source, R.id.withdrawal_card_layout, "field 'withdrawalCardLayout' and method 'selectSettleCard'");
    target.withdrawalCardLayout = Utils.castView(view, R.id.withdrawal_card_layout, "field 'withdrawalCardLayout'", ConstraintLayout.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSettleCard();
      }
    });
    target.withdrawalCashTip = Utils.findRequiredViewAsType(source, R.id.withdrawal_cash_tip, "field 'withdrawalCashTip'", TextView.class);
    target.withdrawalCashTvAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_cash_tv_amount, "field 'withdrawalCashTvAmount'", TextView.class);
    target.withdrawalCashLayout = Utils.findRequiredViewAsType(source, R.id.withdrawal_cash_layout, "field 'withdrawalCashLayout'", ConstraintLayout.class);
    target.withdrawalTvFeeAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_fee_amount, "field 'withdrawalTvFeeAmount'", TextView.class);
    target.withdrawalTvRealAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_real_amount, "field 'withdrawalTvRealAmount'", TextView.class);
    target.withdrawalTvGongshi = Utils.findRequiredViewAsType(source, R.id.withdrawal_tv_gongshi, "field 'withdrawalTvGongshi'", TextView.class);
    target.withdrawalTvWorkTime = Utils.findRequiredViewAsType(source, R.id.withdrawal_work_time, "field 'withdrawalTvWorkTime'", TextView.class);
    // The confirm button is the only path into goToTx set up here.
    view = Utils.findRequiredView(source, R.id.withdrawal_btn_confirm, "field 'withdrawalBtnConfirm' and method 'goToTx'");
    target.withdrawalBtnConfirm = Utils.castView(view, R.id.withdrawal_btn_confirm, "field 'withdrawalBtnConfirm'", Button.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawalTip = null;
    target.withdrawalTvLowAmount = null;
    target.withdrawalTvServiceFee = null;
    target.withdrawalTvTotalLines = null;
    target.withdrawalTipLayout = null;
    target.withdrawalTvAccountName = null;
    target.withdrawalAccountLayout = null;
    target.withdrawalCardTip = null;
    target.withdrawalTvCardNumber = null;
    target.withdrawalIconCard = null;
    target.withdrawalCardLayout = null;
    target.withdrawalCashTip = null;
    target.withdrawalCashTvAmount = null;
    target.withdrawalCashLayout = null;
    target.withdrawalTvFeeAmount = null;
    target.withdrawalTvRealAmount = null;
    target.withdrawalTvGongshi = null;
    target.withdrawalTvWorkTime = null;
    target.withdrawalBtnConfirm = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity through
    // target, from views that may outlive it.
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
  }
}
