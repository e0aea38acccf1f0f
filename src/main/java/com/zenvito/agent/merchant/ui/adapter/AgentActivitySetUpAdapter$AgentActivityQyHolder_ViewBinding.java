/*
 * Binds the ten views of the enterprise fee row into an AgentActivityQyHolder and releases them
 * again. The constructor looks up each id in the row view and stores the result in the holder's
 * public fields. unbind sets the same ten fields back to null and forgets the holder, so each
 * instance can be unbound only once.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditFeeTextLayout;

public class AgentActivitySetUpAdapter$AgentActivityQyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were set, kept so unbind can clear exactly those fields.
   */
  private AgentActivitySetUpAdapter.AgentActivityQyHolder target;

  /**
   * Runs on the UI thread with source being the inflated enterprise row layout.
   */
  @UiThread
  public AgentActivitySetUpAdapter$AgentActivityQyHolder_ViewBinding(AgentActivitySetUpAdapter.AgentActivityQyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is of another class. Every one of the ten ids must therefore be present in
    // layout_activity_fee_qy with these types. The T1 credit maximum field is bound here too, even
    // though the adapter never writes to it.
    target.listAgentFeeSetQyFee = Utils.findRequiredViewAsType(source, R.id.list_agent_fee_set_qy_fee, "field 'listAgentFeeSetQyFee'", TextView.class);
    target.leftRightEtAgentQyT1Fee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_fee, "field 'leftRightEtAgentQyT1Fee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyT1DebitMaxFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_debit_max_fee, "field 'leftRightEtAgentQyT1DebitMaxFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyT1CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_credit_fee, "field 'leftRightEtAgentQyT1CreditFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyT1CreditMaxFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_credit_max_fee, "field 'leftRightEtAgentQyT1CreditMaxFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyD0DebitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_debit_fee, "field 'leftRightEtAgentQyD0DebitFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyD0CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_credit_fee, "field 'leftRightEtAgentQyD0CreditFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentYeTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_ye_trade_fee, "field 'leftRightEtAgentYeTradeFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_yun_fee, "field 'leftRightEtAgentQyYunFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentQyUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_unit_fee, "field 'leftRightEtAgentQyUnitFee'", LeftAndRightEditFeeTextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivitySetUpAdapter.AgentActivityQyHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, which guarantees the next call takes the
    // throwing branch above.
    this.target = null;

    // The same ten fields set in the constructor are cleared, so the holder keeps no references to
    // the row's views.
    target.listAgentFeeSetQyFee = null;
    target.leftRightEtAgentQyT1Fee = null;
    target.leftRightEtAgentQyT1DebitMaxFee = null;
    target.leftRightEtAgentQyT1CreditFee = null;
    target.leftRightEtAgentQyT1CreditMaxFee = null;
    target.leftRightEtAgentQyD0DebitFee = null;
    target.leftRightEtAgentQyD0CreditFee = null;
    target.leftRightEtAgentYeTradeFee = null;
    target.leftRightEtAgentQyYunFee = null;
    target.leftRightEtAgentQyUnitFee = null;
  }
}
