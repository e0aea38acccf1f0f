/*
 * Connects AgentCostAllocationActivity to its layout. The constructor looks up each bound view
 * under a root view and stores it in the activity's matching field. It also attaches a debouncing
 * click listener to the submit button that calls goSetFee. The one-argument constructor uses the
 * window's decor view as root, so it needs the content view to be set already. unbind undoes all
 * of this by clearing the activity's view fields and the button's listener, and it may run only
 * once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

public class AgentCostAllocationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AgentCostAllocationActivity target;

  /**
   * Kept so that unbind can detach the listener from the same button.
   */
  private View view2131296417;

  @UiThread
  public AgentCostAllocationActivity_ViewBinding(AgentCostAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentCostAllocationActivity_ViewBinding(final AgentCostAllocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under the root or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.agentFeeSetPersonFee = Utils.findRequiredViewAsType(source, R.id.agent_fee_set_person_fee, "field 'agentFeeSetPersonFee'", TextView.class);
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftAndRightEditTextLayout.class);
    target.agentFeeSetLittleFee = Utils.findRequiredViewAsType(source, R.id.agent_fee_set_little_fee, "field 'agentFeeSetLittleFee'", TextView.class);
    target.leftRightEtAgentLittleTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_trade_fee, "field 'leftRightEtAgentLittleTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_quick_fee, "field 'leftRightEtAgentLittleQuickFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_yun_fee, "field 'leftRightEtAgentLittleYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_unit_fee, "field 'leftRightEtAgentLittleUnitFee'", LeftAndRightEditTextLayout.class);
    target.agentFeeSetQyFee = Utils.findRequiredViewAsType(source, R.id.agent_fee_set_qy_fee, "field 'agentFeeSetQyFee'", TextView.class);
    target.leftRightEtAgentQyT1Fee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_fee, "field 'leftRightEtAgentQyT1Fee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyT1DebitMaxFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_debit_max_fee, "field 'leftRightEtAgentQyT1DebitMaxFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyT1CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_credit_fee, "field 'leftRightEtAgentQyT1CreditFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyD0DebitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_debit_fee, "field 'leftRightEtAgentQyD0DebitFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyD0CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_credit_fee, "field 'leftRightEtAgentQyD0CreditFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentYeTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_ye_trade_fee, "field 'leftRightEtAgentYeTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_yun_fee, "field 'leftRightEtAgentQyYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_unit_fee, "field 'leftRightEtAgentQyUnitFee'", LeftAndRightEditTextLayout.class);
    // The button is fetched only as a plain View because only its click is bound; the quoted text
    // names the handler for the error message.
    view = Utils.findRequiredView(source, R.id.btn_agent_cost_set_fee_submit, "method 'goSetFee'");
    view2131296417 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished its
    // current pass, so one quick double tap does not run goSetFee twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of clearing again.
    AgentCostAllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not use them once
    // unbinding has happened.
    target.agentFeeSetPersonFee = null;
    target.leftRightEtAgentPersonTradeFee = null;
    target.leftRightEtAgentPersonQuickFee = null;
    target.leftRightEtAgentPersonYunFee = null;
    target.leftRightEtAgentPersonUnitFee = null;
    target.agentFeeSetLittleFee = null;
    target.leftRightEtAgentLittleTradeFee = null;
    target.leftRightEtAgentLittleQuickFee = null;
    target.leftRightEtAgentLittleYunFee = null;
    target.leftRightEtAgentLittleUnitFee = null;
    target.agentFeeSetQyFee = null;
    target.leftRightEtAgentQyT1Fee = null;
    target.leftRightEtAgentQyT1DebitMaxFee = null;
    target.leftRightEtAgentQyT1CreditFee = null;
    target.leftRightEtAgentQyD0DebitFee = null;
    target.leftRightEtAgentQyD0CreditFee = null;
    target.leftRightEtAgentYeTradeFee = null;
    target.leftRightEtAgentQyYunFee = null;
    target.leftRightEtAgentQyUnitFee = null;

    // Removing the listener also removes the anonymous listener's reference to the activity.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
