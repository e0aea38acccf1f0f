/*
 * Binds the views of AgentMerchantAuthSetFeeActivity's layout into its fields and routes clicks on
 * the submit button to goNext, in the Butter Knife style. The constructor finds each required view
 * by resource ID under a source view, casts it to the field's type and stores it on the target.
 * Only the submit button also gets a debounced click listener, and its view is kept here so the
 * listener can be detached later. unbind reverses all of this: it drops the target reference,
 * nulls every bound field and removes the listener, and it may run only once per binding.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

public class AgentMerchantAuthSetFeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private AgentMerchantAuthSetFeeActivity target;

  /**
   * Submit button kept apart from the target's field so unbind can still remove its listener after
   * the target's fields are nulled.
   */
  private View btnAgentSetFeeSubmitClickView;

  @UiThread
  public AgentMerchantAuthSetFeeActivity_ViewBinding(AgentMerchantAuthSetFeeActivity target) {
    // Searches from the window's decor view, which holds the layout only once the activity has set
    // its content view; before that, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantAuthSetFeeActivity_ViewBinding(final AgentMerchantAuthSetFeeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the ID is not under
    // source, and a failed cast also throws, so a layout change that drops or retypes one of these
    // views fails at bind time rather than later with a null.
    target.leftRightEtAgentPersonTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_trade_fee, "field 'leftRightEtAgentPersonTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_quick_fee, "field 'leftRightEtAgentPersonQuickFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_yun_fee, "field 'leftRightEtAgentPersonYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPersonUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_person_unit_fee, "field 'leftRightEtAgentPersonUnitFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_trade_fee, "field 'leftRightEtAgentLittleTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_quick_fee, "field 'leftRightEtAgentLittleQuickFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_yun_fee, "field 'leftRightEtAgentLittleYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentLittleUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_little_unit_fee, "field 'leftRightEtAgentLittleUnitFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyT1Fee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_fee, "field 'leftRightEtAgentQyT1Fee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyT1DebitMaxFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_debit_max_fee, "field 'leftRightEtAgentQyT1DebitMaxFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyT1CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_t1_credit_fee, "field 'leftRightEtAgentQyT1CreditFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyD0DebitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_debit_fee, "field 'leftRightEtAgentQyD0DebitFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyD0CreditFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_d0_credit_fee, "field 'leftRightEtAgentQyD0CreditFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentYeTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_ye_trade_fee, "field 'leftRightEtAgentYeTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_yun_fee, "field 'leftRightEtAgentQyYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentQyUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_qy_unit_fee, "field 'leftRightEtAgentQyUnitFee'", LeftAndRightEditTextLayout.class);
    // The button is found as a plain View first because the same instance serves both the typed
    // field cast below and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_agent_set_fee_submit, "field 'btnAgentSetFeeSubmit' and method 'goNext'");
    target.btnAgentSetFeeSubmit = Utils.castView(view, R.id.btn_agent_set_fee_submit, "field 'btnAgentSetFeeSubmit'", Button.class);
    btnAgentSetFeeSubmitClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls goNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    target.agentFeeSetQyFee = Utils.findRequiredViewAsType(source, R.id.agent_fee_set_qy_fee, "field 'agentFeeSetQyFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMerchantAuthSetFeeActivity target = this.target;
    // A repeated unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity afterwards.
    this.target = null;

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
    target.btnAgentSetFeeSubmit = null;
    target.agentBasicImageTop = null;
    target.agentFeeSetQyFee = null;

    // The listener captures the target, so removing it stops the retained button from keeping the
    // activity reachable.
    btnAgentSetFeeSubmitClickView.setOnClickListener(null);
    btnAgentSetFeeSubmitClickView = null;
  }
}
