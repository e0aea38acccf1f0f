/*
 * Binds each view id in the wallet layout to the matching field of WalletDetailActivity. It also
 * attaches DebouncingOnClickListeners for eyeClick, goToWithdrawal, changeDate and
 * goToLookAgreement. The four clicked views are kept in fields so that unbind can detach their
 * listeners. unbind nulls the activity's fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  private View view2131297535;

  private View view2131297517;

  private View view2131297539;

  private View view2131297518;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.walletTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.wallet_tv_amount_title, "field 'walletTvAmountTitle'", TextView.class);
    target.walletTvAmountValue = Utils.findRequiredViewAsType(source, R.id.wallet_tv_amount_value, "field 'walletTvAmountValue'", TextView.class);
    // The description string appears in the failure raised when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.wallet_button_hide, "field 'walletButtonHide' and method 'eyeClick'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.walletButtonHide = Utils.castView(view, R.id.wallet_button_hide, "field 'walletButtonHide'", ImageView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_button_tx, "field 'walletButtonTx' and method 'goToWithdrawal'");
    target.walletButtonTx = Utils.castView(view, R.id.wallet_button_tx, "field 'walletButtonTx'", Button.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWithdrawal();
      }
    });
    target.walletTopBalance = Utils.findRequiredViewAsType(source, R.id.wallet_top_balance, "field 'walletTopBalance'", ConstraintLayout.class);
    target.walletTvDjAmount = Utils.findRequiredViewAsType(source, R.id.wallet_tv_dj_amount, "field 'walletTvDjAmount'", TextView.class);
    target.walletTopLayout = Utils.findRequiredViewAsType(source, R.id.wallet_top_layout, "field 'walletTopLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_tv_select_date, "field 'walletTvSelectDate' and method 'changeDate'");
    target.walletTvSelectDate = Utils.castView(view, R.id.wallet_tv_select_date, "field 'walletTvSelectDate'", TextView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDate();
      }
    });
    target.walletTvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.wallet_tv_income_amount, "field 'walletTvIncomeAmount'", TextView.class);
    target.walletTvZcAmount = Utils.findRequiredViewAsType(source, R.id.wallet_tv_zc_amount, "field 'walletTvZcAmount'", TextView.class);
    target.walletDivider = Utils.findRequiredView(source, R.id.wallet_divider, "field 'walletDivider'");
    target.walletRecycleview = Utils.findRequiredViewAsType(source, R.id.wallet_recycleview, "field 'walletRecycleview'", RecyclerView.class);
    target.walletDetailImageBack = Utils.findRequiredViewAsType(source, R.id.wallet_detail_image_back, "field 'walletDetailImageBack'", ImageButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wallet_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.walletTxProtoCb = Utils.findRequiredViewAsType(source, R.id.wallet_tx_proto_cb, "field 'walletTxProtoCb'", CheckBox.class);
    target.walletTxProtoLayout = Utils.findRequiredViewAsType(source, R.id.wallet_tx_proto_layout, "field 'walletTxProtoLayout'", ConstraintLayout.class);
    // This view gets only a click listener and no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.wallet_tx_proto_cb_tv, "method 'goToLookAgreement'");
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLookAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // The target is cleared first, so a second call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletTvAmountTitle = null;
    target.walletTvAmountValue = null;
    target.walletButtonHide = null;
    target.walletButtonTx = null;
    target.walletTopBalance = null;
    target.walletTvDjAmount = null;
    target.walletTopLayout = null;
    target.walletTvSelectDate = null;
    target.walletTvIncomeAmount = null;
    target.walletTvZcAmount = null;
    target.walletDivider = null;
    target.walletRecycleview = null;
    target.walletDetailImageBack = null;
    target.swipeRefreshLayout = null;
    target.walletTxProtoCb = null;
    target.walletTxProtoLayout = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are now null.
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
  }
}
