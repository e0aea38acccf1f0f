/*
 * Connects AddBankCardActivity's annotated fields and click handlers to its layout views, and
 * undoes this in unbind. The constructor looks up each view by id and casts it to the field type;
 * for the five clickable views it also stores the view and installs a debouncing listener that
 * calls the matching activity method. unbind clears the target, every bound field and every stored
 * listener, and throws if the bindings were already cleared.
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

/**
 * Keeps the target and the five clickable views so unbind can reach them after binding.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View cardNumIconView;
  private View bankNameNoView;
  private View addressView;
  private View branchView;
  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs.
   */
  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    target.addAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_account_tv_name, "field 'addAccountTvName'", TextView.class);
    target.addBankEtAccountno = Utils.findRequiredViewAsType(source, R.id.add_bank_et_accountno, "field 'addBankEtAccountno'", EditText.class);
    // view is reused for each clickable id; the copy saved in the matching field is what unbind
    // later detaches.
    View view;
    view = Utils.findRequiredView(source, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm' and method 'takePhotoBank'");
    target.addCardNumIconSm = Utils.castView(view, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm'", ImageView.class);
    cardNumIconView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession and
    // forwards the rest to takePhotoBank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takePhotoBank();
      }
    });
    target.addBankNameTv = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv, "field 'addBankNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout' and method 'goToBankListPicker'");
    target.addBankNameNoLayout = Utils.castView(view, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout'", ConstraintLayout.class);
    bankNameNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToBankListPicker();
      }
    });
    target.addAddressTvLabel = Utils.findRequiredViewAsType(source, R.id.add_address_tv_label, "field 'addAddressTvLabel'", TextView.class);
    target.addBankAddressTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_address_tv_name, "field 'addBankAddressTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_layout, "field 'addAddressLayout' and method 'showAddressSelect'");
    target.addAddressLayout = Utils.castView(view, R.id.add_address_layout, "field 'addAddressLayout'", ConstraintLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAddressSelect();
      }
    });
    target.addBankBranchTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_branch_tv_name, "field 'addBankBranchTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_branch_layout, "field 'addBranchLayout' and method 'goToBranchBankPicker'");
    target.addBranchLayout = Utils.castView(view, R.id.add_branch_layout, "field 'addBranchLayout'", ConstraintLayout.class);
    branchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToBranchBankPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_btn_submit, "field 'addBankBtnSubmit' and method 'subMit'");
    target.addBankBtnSubmit = Utils.castView(view, R.id.add_bank_btn_submit, "field 'addBankBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.subMit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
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

    cardNumIconView.setOnClickListener(null);
    cardNumIconView = null;
    bankNameNoView.setOnClickListener(null);
    bankNameNoView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    branchView.setOnClickListener(null);
    branchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
