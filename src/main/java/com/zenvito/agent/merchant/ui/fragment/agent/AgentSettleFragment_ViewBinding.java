/*
 * Connects each of the 22 @BindView fields of AgentSettleFragment to the view with the matching
 * id, and sets all of them to null on unbind. The constructor runs every lookup against the given
 * view tree, and unbind clears the same fields after dropping its own target reference. The
 * fragment's initView and loadData use these fields directly, so they work only between
 * construction and unbind. Unbind may run once; a second call throws.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AgentSettleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private AgentSettleFragment target;

  @UiThread
  public AgentSettleFragment_ViewBinding(AgentSettleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has a different type.
    // A layout that lacks any of these views fails here, not later inside initView.
    target.addAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_account_tv_name, "field 'addAccountTvName'", TextView.class);
    target.addBankEtAccountno = Utils.findRequiredViewAsType(source, R.id.add_bank_et_accountno, "field 'addBankEtAccountno'", TextView.class);
    target.addCardNumIconSm = Utils.findRequiredViewAsType(source, R.id.add_card_num_icon_sm, "field 'addCardNumIconSm'", ImageView.class);
    target.addBankNameTv = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv, "field 'addBankNameTv'", TextView.class);
    target.addBankNameNoLayout = Utils.findRequiredViewAsType(source, R.id.add_bank_name_no_layout, "field 'addBankNameNoLayout'", ConstraintLayout.class);
    target.addAddressTvLabel = Utils.findRequiredViewAsType(source, R.id.add_address_tv_label, "field 'addAddressTvLabel'", TextView.class);
    // This field later receives the bank province and city joined with no separator.
    target.addBankAddressTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_address_tv_name, "field 'addBankAddressTvName'", TextView.class);
    target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", ConstraintLayout.class);
    target.addBankBranchTvName = Utils.findRequiredViewAsType(source, R.id.add_bank_branch_tv_name, "field 'addBankBranchTvName'", TextView.class);
    target.addBranchLayout = Utils.findRequiredViewAsType(source, R.id.add_branch_layout, "field 'addBranchLayout'", ConstraintLayout.class);
    // The button is bound here even though loadData hides it, so the layout must still contain a
    // Button with this id.
    target.addBankBtnSubmit = Utils.findRequiredViewAsType(source, R.id.add_agent_bank_btn_submit, "field 'addBankBtnSubmit'", Button.class);
    // The public/private checkbox pair is set as two opposite states by initView according to the
    // settle type.
    target.agentSettleTypeCbPublic = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_public, "field 'agentSettleTypeCbPublic'", CheckBox.class);
    target.agentSettleTypeCbPrivate = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_private, "field 'agentSettleTypeCbPrivate'", CheckBox.class);
    target.addAccountNoLayout = Utils.findRequiredViewAsType(source, R.id.add_account_no_layout, "field 'addAccountNoLayout'", ConstraintLayout.class);
    target.addBankNameTvLabel = Utils.findRequiredViewAsType(source, R.id.add_bank_name_tv_label, "field 'addBankNameTvLabel'", TextView.class);
    // The yes/no authorizer pair is toggled only in the private-account branch of initView.
    target.agentGrantSettleTypeCbOk = Utils.findRequiredViewAsType(source, R.id.agent_grant_settle_type_cb_ok, "field 'agentGrantSettleTypeCbOk'", CheckBox.class);
    target.agentSettleTypeCbNo = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_no, "field 'agentSettleTypeCbNo'", CheckBox.class);
    target.agentGrantSettleTypeLayout = Utils.findRequiredViewAsType(source, R.id.agent_grant_settle_type_layout, "field 'agentGrantSettleTypeLayout'", ConstraintLayout.class);
    // These four authorizer views are shown only when the authorization value is "0"; they are
    // hidden in the other handled cases.
    target.addGrantAccountTvName = Utils.findRequiredViewAsType(source, R.id.add_grant_account_tv_name, "field 'addGrantAccountTvName'", TextView.class);
    target.addGrantAccountLayout = Utils.findRequiredViewAsType(source, R.id.add_grant_account_layout, "field 'addGrantAccountLayout'", ConstraintLayout.class);
    target.addGrantAccountTvIdcard = Utils.findRequiredViewAsType(source, R.id.add_grant_account_tv_idcard, "field 'addGrantAccountTvIdcard'", TextView.class);
    target.addGrantIdCardLayout = Utils.findRequiredViewAsType(source, R.id.add_grant_id_card_layout, "field 'addGrantIdCardLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSettleFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer refers to the
    // fragment.
    this.target = null;

    // After this point, any code that reads these fields sees null, so the fragment must not
    // update its views once unbind has run.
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
    target.agentGrantSettleTypeCbOk = null;
    target.agentSettleTypeCbNo = null;
    target.agentGrantSettleTypeLayout = null;
    target.addGrantAccountTvName = null;
    target.addGrantAccountLayout = null;
    target.addGrantAccountTvIdcard = null;
    target.addGrantIdCardLayout = null;
  }
}
