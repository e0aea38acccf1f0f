/*
 * Connects the views inside one normal fee row to the public fields of AgentActivityNormalHolder
 * and later disconnects them. The constructor fills all five fields from the row view, and unbind
 * clears them; unbind may run once per binding object.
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

public class AgentActivityModifySetUpAdapter$AgentActivityNormalHolder_ViewBinding implements Unbinder {
  private AgentActivityModifySetUpAdapter.AgentActivityNormalHolder target;

  @UiThread
  public AgentActivityModifySetUpAdapter$AgentActivityNormalHolder_ViewBinding(
      AgentActivityModifySetUpAdapter.AgentActivityNormalHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field description goes into that error message.
    target.listAgentFeeSetPersonFee = Utils.findRequiredViewAsType(source, R.id.list_agent_fee_set_person_fee, "field 'listAgentFeeSetPersonFee'", TextView.class);
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftAndRightEditFeeTextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivityModifySetUpAdapter.AgentActivityNormalHolder target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind fail here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the holder stop keeping the inflated views alive.
    target.listAgentFeeSetPersonFee = null;
    target.leftRightEtAgentPersonTradeFee = null;
    target.leftRightEtAgentPersonQuickFee = null;
    target.leftRightEtAgentPersonYunFee = null;
    target.leftRightEtAgentPersonUnitFee = null;
  }
}
