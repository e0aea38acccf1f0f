/*
 * Binds the five views of the normal fee row into an AgentActivityNormalHolder and releases them
 * again. The constructor looks up each id in the row view and stores the result in the holder's
 * public fields. unbind later sets those same fields back to null.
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

/**
 * Keeps the holder it filled, so that unbind can reach the same fields later. One instance serves
 * exactly one holder.
 */
public class AgentActivitySetUpAdapter$AgentActivityNormalHolder_ViewBinding implements Unbinder {
  private AgentActivitySetUpAdapter.AgentActivityNormalHolder target;

  /**
   * Must run on the UI thread, with source being the inflated row view that holds all five ids.
   */
  @UiThread
  public AgentActivitySetUpAdapter$AgentActivityNormalHolder_ViewBinding(AgentActivitySetUpAdapter.AgentActivityNormalHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the field if the id is missing from
    // the row layout or the view has another type. The layout must therefore contain all five ids
    // with these view classes.
    target.listAgentFeeSetPersonFee = Utils.findRequiredViewAsType(source, R.id.list_agent_fee_set_person_fee, "field 'listAgentFeeSetPersonFee'", TextView.class);
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftAndRightEditFeeTextLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftAndRightEditFeeTextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are, so a second call sees null and throws instead
    // of clearing twice.
    AgentActivitySetUpAdapter.AgentActivityNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views after unbinding.
    target.listAgentFeeSetPersonFee = null;
    target.leftRightEtAgentPersonTradeFee = null;
    target.leftRightEtAgentPersonQuickFee = null;
    target.leftRightEtAgentPersonYunFee = null;
    target.leftRightEtAgentPersonUnitFee = null;
  }
}
