/*
 * Connects an AgentActivityNormalHolder to its row layout. The constructor looks up each of the
 * five views by ID in the row and stores it in the matching holder field. unbind clears those
 * fields again. The binding keeps the holder until unbind, and unbind may run only once.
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

public class AgentFramentActivitySetUpAdapter$AgentActivityNormalHolder_ViewBinding implements Unbinder {
  private AgentFramentActivitySetUpAdapter.AgentActivityNormalHolder target;

  @UiThread
  public AgentFramentActivitySetUpAdapter$AgentActivityNormalHolder_ViewBinding(AgentFramentActivitySetUpAdapter.AgentActivityNormalHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the row has no view with that
    // ID or the view is not of the requested type, so the layout must contain all five.
    target.listAgentFeeSetPersonFee = Utils.findRequiredViewAsType(source, R.id.list_agent_fee_set_person_fee, "field 'listAgentFeeSetPersonFee'", TextView.class);
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftCenterLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftCenterLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentFramentActivitySetUpAdapter.AgentActivityNormalHolder target = this.target;
    // Dropping the stored holder before the fields are cleared makes a second unbind call throw
    // instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAgentFeeSetPersonFee = null;
    target.leftRightEtAgentPersonTradeFee = null;
    target.leftRightEtAgentPersonQuickFee = null;
    target.leftRightEtAgentPersonYunFee = null;
    target.leftRightEtAgentPersonUnitFee = null;
  }
}
