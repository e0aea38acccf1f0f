/*
 * Connects an AgentActivityQyHolder to the enterprise fee row. The constructor finds nine views by
 * ID in the row and assigns them to the holder's fields, and unbind releases them. The target is
 * kept between these two calls, and unbind works only once.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class AgentFramentActivitySetUpAdapter$AgentActivityQyHolder_ViewBinding implements Unbinder {
  private AgentFramentActivitySetUpAdapter.AgentActivityQyHolder target;

  @UiThread
  public AgentFramentActivitySetUpAdapter$AgentActivityQyHolder_ViewBinding(AgentFramentActivitySetUpAdapter.AgentActivityQyHolder target, View source) {
    // The holder is kept so that unbind can later null the same fields that are filled here.
    this.target = target;

    // The first lookup gives a plain TextView for the activity name; the other eight are
    // LeftCenterLayout rows for the fee values. Each lookup throws, naming the quoted field, if
    // the ID is absent from the row or belongs to another view type.
    target.listAgentFeeSetQyFee = Utils.findRequiredViewAsType(source, R.id.list_agent_fee_set_qy_fee, "field 'listAgentFeeSetQyFee'", TextView.class);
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
    AgentFramentActivitySetUpAdapter.AgentActivityQyHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nine fields stops the holder from referencing the views of the row it was bound
    // to.
    target.listAgentFeeSetQyFee = null;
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
