/*
 * Connects AgentBasicActivityFragment's sixteen LeftCenterLayout fields to views under a given
 * root, and later releases them. The constructor looks up each row id in the source view and
 * assigns the typed result to the matching field on the target. unbind drops the stored target and
 * sets each of those fields back to null. The stored target also serves as the flag that allows
 * only one unbind per binding.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class AgentBasicActivityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards means the bindings were
   * already cleared.
   */
  private AgentBasicActivityFragment target;

  @UiThread
  public AgentBasicActivityFragment_ViewBinding(AgentBasicActivityFragment target, View source) {
    this.target = target;

    // The id-to-field pairs must stay in step with the @BindView annotations on the fragment,
    // since each line writes straight into the package-visible field.
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftCenterLayout.class);
    target.leftRightEtAgentLittleTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_trade_fee, "field 'leftRightEtAgentLittleTradeFee'", LeftCenterLayout.class);
    target.leftRightEtAgentLittleQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_quick_fee, "field 'leftRightEtAgentLittleQuickFee'", LeftCenterLayout.class);
    target.leftRightEtAgentLittleYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_yun_fee, "field 'leftRightEtAgentLittleYunFee'", LeftCenterLayout.class);
    target.leftRightEtAgentLittleUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_unit_fee, "field 'leftRightEtAgentLittleUnitFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyT1Fee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_fee, "field 'leftRightEtAgentQyT1Fee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyT1DebitMaxFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_debit_max_fee, "field 'leftRightEtAgentQyT1DebitMaxFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyT1CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_credit_fee, "field 'leftRightEtAgentQyT1CreditFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyD0DebitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_debit_fee, "field 'leftRightEtAgentQyD0DebitFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyD0CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_credit_fee, "field 'leftRightEtAgentQyD0CreditFee'", LeftCenterLayout.class);
    target.leftRightEtAgentYeTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_ye_trade_fee, "field 'leftRightEtAgentYeTradeFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_yun_fee, "field 'leftRightEtAgentQyYunFee'", LeftCenterLayout.class);
    target.leftRightEtAgentQyUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_unit_fee, "field 'leftRightEtAgentQyUnitFee'", LeftCenterLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentBasicActivityFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding stops holding the
    // fragment even though the local copy is used below.
    this.target = null;

    // After these assignments, code that touches the rows, such as an event handler, must expect
    // null fields.
    target.leftRightEtAgentPersonTradeFee = null;
    target.leftRightEtAgentPersonQuickFee = null;
    target.leftRightEtAgentPersonYunFee = null;
    target.leftRightEtAgentPersonUnitFee = null;
    target.leftRightEtAgentLittleTradeFee = null;
    target.leftRightEtAgentLittleQuickFee = null;
    target.leftRightEtAgentLittleYunFee = null;
    target.leftRightEtAgentLittleUnitFee = null;
    target.leftRightEtAgentQyT1Fee = null;
    target.leftRightEtAgentQyT1DebitMaxFee = null;
    target.leftRightEtAgentQyT1CreditFee = null;
    target.leftRightEtAgentQyD0DebitFee = null;
    target.leftRightEtAgentQyD0CreditFee = null;
    target.leftRightEtAgentYeTradeFee = null;
    target.leftRightEtAgentQyYunFee = null;
    target.leftRightEtAgentQyUnitFee = null;
  }
}
