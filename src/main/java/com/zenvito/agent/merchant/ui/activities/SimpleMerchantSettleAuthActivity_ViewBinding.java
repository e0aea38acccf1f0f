/*
 * Connects SimpleMerchantSettleAuthActivity's annotated fields to views found under a root view,
 * and routes clicks on five views to takePhotoBank, selectBank, showAddressSelect, selectBranch
 * and subMit. Views that carry listeners are also kept here so that unbind can detach them. unbind
 * nulls the activity's view fields and the listeners, and may run only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class SimpleMerchantSettleAuthActivity_ViewBinding implements Unbinder {
  private SimpleMerchantSettleAuthActivity target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can remove
   * the listener later.
   */
  private View view2131296333;

  private View view2131296326;

  private View view2131296318;

  private View view2131296330;

  private View view2131296324;

  @UiThread
  public SimpleMerchantSettleAuthActivity_ViewBinding(
      SimpleMerchantSettleAuthActivity target) {
    // By default, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleMerchantSettleAuthActivity_ViewBinding(
      final SimpleMerchantSettleAuthActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout or the view is not a TextView.
    target.addAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_account_tv_name, "field 'addAccountTvName'", TextView.class);
    target.addBankEtAccountno = Utils.findRequiredViewAsType(source, R.id.add_bank_et_accountno, "field 'addBankEtAccountno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm' and method 'takePhotoBank'");
    target.addCardNumIconSm = Utils.castView(view, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm'", ImageView.class);
    view2131296333 = view;
    // The debouncing listener ignores extra clicks that arrive right after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoBank();
      }
    });
    target.addBankNameTv = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv, "field 'addBankNameTv'", TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both for error messages.
    view = Utils.findRequiredView(source, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout' and method 'selectBank'");
    target.addBankNameNoLayout = Utils.castView(view, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout'", ConstraintLayout.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBank();
      }
    });
    target.addAddressTvLabel = Utils.findRequiredViewAsType(source, R.id.add_address_tv_label, "field 'addAddressTvLabel'", TextView.class);
    target.addBankAddressTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_address_tv_name, "field 'addBankAddressTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_layout, "field 'addAddressLayout' and method 'showAddressSelect'");
    target.addAddressLayout = Utils.castView(view, R.id.add_address_layout, "field 'addAddressLayout'", ConstraintLayout.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressSelect();
      }
    });
    target.addBankBranchTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_branch_tv_name, "field 'addBankBranchTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_branch_layout, "field 'addBranchLayout' and method 'selectBranch'");
    target.addBranchLayout = Utils.castView(view, R.id.add_branch_layout, "field 'addBranchLayout'", ConstraintLayout.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBranch();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_btn_submit, "field 'addBankBtnSubmit' and method 'subMit'");
    target.addBankBtnSubmit = Utils.castView(view, R.id.add_bank_btn_submit, "field 'addBankBtnSubmit'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleMerchantSettleAuthActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAccountTvName = null;
    target.addBankEtAccountno = null;
    target.addCardNumIconSm = null;
    target.addBankNameTv = null;
    target.addBankNameNoLayout = null;
    target.addAddressTvLabel = null;
    target.addBankAddressTvName = null;
    target.addAddressLayout = null;
    target.addBankBranchTvName = null;
    target.addBranchLayout = null;
    target.addBankBtnSubmit = null;

    // Removing the listeners stops the views from keeping references to the activity through them.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
