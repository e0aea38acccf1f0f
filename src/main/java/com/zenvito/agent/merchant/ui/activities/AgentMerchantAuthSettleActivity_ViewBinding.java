/*
 * Connects AgentMerchantAuthSettleActivity to the views of its settlement-account layout: text
 * fields, checkboxes, labels, constraint layouts and guidelines are found by ID under a source
 * view and stored in the activity's fields. Five views also get debounced click listeners that
 * call back into the activity: the bank-card camera icon calls takePhotoBank, the bank-name row
 * selectBank, the address row showAddressSelect, the branch row selectBranch and the submit button
 * next. Those five views are kept in this binding so unbind can detach their listeners after it
 * nulls every field and drops the target; unbind may run only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentMerchantAuthSettleActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; null after unbind, which marks this binding as spent.
   */
  private AgentMerchantAuthSettleActivity target;

  /**
   * Each ClickView field keeps one clickable view so unbind can remove its listener; the target's
   * own field for that view is nulled first and cannot be used for this.
   */
  private View addCardNumIconSmClickView;

  private View addBankNameNoLayoutClickView;

  private View addAddressLayoutClickView;

  private View addBranchLayoutClickView;

  private View addBankBtnSubmitClickView;

  @UiThread
  public AgentMerchantAuthSettleActivity_ViewBinding(AgentMerchantAuthSettleActivity target) {
    // Searches from the window's decor view, which contains the layout only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantAuthSettleActivity_ViewBinding(
      final AgentMerchantAuthSettleActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws IllegalStateException with the quoted description, so every view bound
    // here must exist in the layout even if the activity later hides it.
    target.addAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_account_tv_name, "field 'addAccountTvName'", EditText.class);
    target.addBankEtAccountno = Utils.findRequiredViewAsType(source, R.id.add_bank_et_accountno, "field 'addBankEtAccountno'", EditText.class);
    // The description names both the field and the method, so a missing ID reports that the
    // takePhotoBank wiring failed as well.
    view = Utils.findRequiredView(source, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm' and method 'takePhotoBank'");
    target.addCardNumIconSm = Utils.castView(view, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm'", ImageView.class);
    addCardNumIconSmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoBank();
      }
    });
    target.addBankNameTv = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv, "field 'addBankNameTv'", TextView.class);
    // The listener sits on the whole ConstraintLayout row, not on the addBankNameTv text inside
    // it, so a tap anywhere in the row calls selectBank.
    view = Utils.findRequiredView(source, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout' and method 'selectBank'");
    target.addBankNameNoLayout = Utils.castView(view, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout'", ConstraintLayout.class);
    addBankNameNoLayoutClickView = view;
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
    addAddressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddressSelect();
      }
    });
    target.addBankBranchTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_branch_tv_name, "field 'addBankBranchTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_branch_layout, "field 'addBranchLayout' and method 'selectBranch'");
    target.addBranchLayout = Utils.castView(view, R.id.add_branch_layout, "field 'addBranchLayout'", ConstraintLayout.class);
    addBranchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBranch();
      }
    });
    // Field name and ID differ here (addBankBtnSubmit against add_agent_bank_btn_submit); the ID
    // is what the layout must define.
    view = Utils.findRequiredView(source, R.id.add_agent_bank_btn_submit, "field 'addBankBtnSubmit' and method 'next'");
    target.addBankBtnSubmit = Utils.castView(view, R.id.add_agent_bank_btn_submit, "field 'addBankBtnSubmit'", Button.class);
    addBankBtnSubmitClickView = view;
    // Debounced like the other four listeners, so a quick double tap on submit calls next only
    // once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.agentSettleTypeCbPublic = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_public, "field 'agentSettleTypeCbPublic'", CheckBox.class);
    target.agentSettleTypeCbPrivate = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_private, "field 'agentSettleTypeCbPrivate'", CheckBox.class);
    target.addAccountNoLayout = Utils.findRequiredViewAsType(source, R.id.add_account_no_layout, "field 'addAccountNoLayout'", ConstraintLayout.class);
    target.addBankNameTvLabel = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv_label, "field 'addBankNameTvLabel'", TextView.class);
    // The ids ending in x_ are Guideline views, ConstraintLayout positioning helpers that draw
    // nothing; they are still required, and binding fails if one is absent.
    target.addBankNameX = Utils.findRequiredViewAsType(source, R.id.add_bank_name_x_, "field 'addBankNameX'", Guideline.class);
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    target.addAccountX = Utils.findRequiredViewAsType(source, R.id.add_account_x_, "field 'addAccountX'", Guideline.class);
    target.addAccountLayout = Utils.findRequiredViewAsType(source, R.id.add_account_layout, "field 'addAccountLayout'", ConstraintLayout.class);
    target.agentGrantSettleTypeCbOk = Utils.findRequiredViewAsType(source, R.id.agent_grant_settle_type_cb_ok, "field 'agentGrantSettleTypeCbOk'", CheckBox.class);
    target.agentSettleTypeCbNo = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_no, "field 'agentSettleTypeCbNo'", CheckBox.class);
    target.addGrantAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_grant_account_tv_name, "field 'addGrantAccountTvName'", EditText.class);
    target.addGrantAccountTvIdcard = Utils.findRequiredViewAsType(source, R.id.add_grant_account_tv_idcard, "field 'addGrantAccountTvIdcard'", EditText.class);
    target.addAccountNoTvLabel = Utils.findRequiredViewAsType(source, R.id.add_account_no_tv_label, "field 'addAccountNoTvLabel'", TextView.class);
    target.addAccountnoX = Utils.findRequiredViewAsType(source, R.id.add_accountno_x_, "field 'addAccountnoX'", Guideline.class);
    target.addAddressX = Utils.findRequiredViewAsType(source, R.id.add_address_x_, "field 'addAddressX'", Guideline.class);
    target.addBranchTvLabel = Utils.findRequiredViewAsType(source, R.id.add_branch_tv_label, "field 'addBranchTvLabel'", TextView.class);
    // The last three fields do not share their IDs' names (agentGrantCbLayout is
    // agent_grant_settle_type_layout, and so on); the layout must keep these IDs even if the
    // fields are renamed.
    target.agentGrantCbLayout = Utils.findRequiredViewAsType(source, R.id.agent_grant_settle_type_layout, "field 'agentGrantCbLayout'", ConstraintLayout.class);
    target.agentGrantAccountLayout = Utils.findRequiredViewAsType(source, R.id.add_grant_account_layout, "field 'agentGrantAccountLayout'", ConstraintLayout.class);
    target.agentGrantIdLayout = Utils.findRequiredViewAsType(source, R.id.add_grant_id_card_layout, "field 'agentGrantIdLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMerchantAuthSettleActivity target = this.target;
    // A second unbind fails fast here rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity keeps no view references
    // after unbind; any newly bound field needs a matching line.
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
    target.agentSettleTypeCbPublic = null;
    target.agentSettleTypeCbPrivate = null;
    target.addAccountNoLayout = null;
    target.addBankNameTvLabel = null;
    target.addBankNameX = null;
    target.agentBasicImageTop = null;
    target.addAccountX = null;
    target.addAccountLayout = null;
    target.agentGrantSettleTypeCbOk = null;
    target.agentSettleTypeCbNo = null;
    target.addGrantAccountTvName = null;
    target.addGrantAccountTvIdcard = null;
    target.addAccountNoTvLabel = null;
    target.addAccountnoX = null;
    target.addAddressX = null;
    target.addBranchTvLabel = null;
    target.agentGrantCbLayout = null;
    target.agentGrantAccountLayout = null;
    target.agentGrantIdLayout = null;

    // Listeners are removed last because each captures the target; dropping them keeps the
    // retained views from holding the activity.
    addCardNumIconSmClickView.setOnClickListener(null);
    addCardNumIconSmClickView = null;
    addBankNameNoLayoutClickView.setOnClickListener(null);
    addBankNameNoLayoutClickView = null;
    addAddressLayoutClickView.setOnClickListener(null);
    addAddressLayoutClickView = null;
    addBranchLayoutClickView.setOnClickListener(null);
    addBranchLayoutClickView = null;
    addBankBtnSubmitClickView.setOnClickListener(null);
    addBankBtnSubmitClickView = null;
  }
}
