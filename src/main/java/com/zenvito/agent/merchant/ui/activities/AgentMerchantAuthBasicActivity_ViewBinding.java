/*
 * Binds the views of an agent authentication form in an AgentMerchantAuthBasicActivity layout to
 * that activity's fields by resource id. It also wires two debounced click handlers: one for
 * province and city selection and one for submitting. Binding happens in the constructor, so the
 * layout must already be inflated when it runs. unbind() later releases everything. The binding
 * stays live from construction until unbind(), which may be called only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;

public class AgentMerchantAuthBasicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here marks the bindings as already
   * cleared.
   */
  private AgentMerchantAuthBasicActivity target;

  /**
   * Kept only so that unbind() can remove the click listener that the constructor attached to this
   * view.
   */
  private View provView;
  private View submitBtnView;

  @UiThread
  public AgentMerchantAuthBasicActivity_ViewBinding(AgentMerchantAuthBasicActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window. setContentView must have run before this, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMerchantAuthBasicActivity_ViewBinding(final AgentMerchantAuthBasicActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has a different type, so a layout
    // change surfaces here at bind time rather than as a later null field.
    target.leftRightEtAgentName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_name, "field 'leftRightEtAgentName'", LeftAndRightEditTextLayout.class);
    // The view is looked up once and then used both for the typed field and for the listener. The
    // description string names both so that a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.leftRightEt_agent_prov, "field 'leftRightEtAgentProv' and method 'selectProvCity'");
    target.leftRightEtAgentProv = Utils.castView(view, R.id.leftRightEt_agent_prov, "field 'leftRightEtAgentProv'", LeftAndRightLayout.class);
    provView = view;
    // The debouncing listener drops further debounced clicks until its re-enable callback runs, so
    // a rapid double tap calls selectProvCity only once. The anonymous class captures the final
    // target parameter, which is why unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectProvCity();
      }
    });
    target.leftRightEtAgentRegisterNum = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_register_num, "field 'leftRightEtAgentRegisterNum'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentRegisterAddress = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_register_address, "field 'leftRightEtAgentRegisterAddress'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentIdCardName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_id_card_name, "field 'leftRightEtAgentIdCardName'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentIdCard = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_id_card, "field 'leftRightEtAgentIdCard'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentPhone = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_phone, "field 'leftRightEtAgentPhone'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentProfitModel = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_profit_model, "field 'leftRightEtAgentProfitModel'", LinearLayout.class);
    target.leftRightEtAgentFrDjRadio = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_fr_dj_radio, "field 'leftRightEtAgentFrDjRadio'", LeftAndRightEditTextLayout.class);
    target.leftRightEtAgentReturnJsModel = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_return_js_model, "field 'leftRightEtAgentReturnJsModel'", LinearLayout.class);
    target.leftRightEtAgentReturnDjie = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_return_djie, "field 'leftRightEtAgentReturnDjie'", LeftAndRightEditTextLayout.class);
    // Same pattern as the province row: the submit button is both stored as a field and given a
    // debounced handler that calls next().
    view = Utils.findRequiredView(source, R.id.btn_agent_auth_btn_submit, "field 'btnStandardAuthBtnSubmit' and method 'next'");
    target.btnStandardAuthBtnSubmit = Utils.castView(view, R.id.btn_agent_auth_btn_submit, "field 'btnStandardAuthBtnSubmit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    // The remaining views, the image and the two radio groups with their buttons, are bound as
    // fields only, with no listeners attached here.
    target.agentBasicImageTop = Utils.findRequiredViewAsType(source, R.id.agent_basic_image_top, "field 'agentBasicImageTop'", ImageView.class);
    target.mRbProtitOne = Utils.findRequiredViewAsType(source, R.id.rb_protit_one, "field 'mRbProtitOne'", RadioButton.class);
    target.mRbProfitTwo = Utils.findRequiredViewAsType(source, R.id.rb_profit_two, "field 'mRbProfitTwo'", RadioButton.class);
    target.mRgMethod = Utils.findRequiredViewAsType(source, R.id.rg_method, "field 'mRgMethod'", RadioGroup.class);
    target.mRbReturnOne = Utils.findRequiredViewAsType(source, R.id.rb_return_one, "field 'mRbReturnOne'", RadioButton.class);
    target.mRbReturnTwo = Utils.findRequiredViewAsType(source, R.id.rb_return_two, "field 'mRbReturnTwo'", RadioButton.class);
    target.mRgMethodTwo = Utils.findRequiredViewAsType(source, R.id.rg_method_two, "field 'mRgMethodTwo'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMerchantAuthBasicActivity target = this.target;
    // Reads and clears target first, so a second unbind() call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views once it no longer
    // needs them.
    target.leftRightEtAgentName = null;
    target.leftRightEtAgentProv = null;
    target.leftRightEtAgentRegisterNum = null;
    target.leftRightEtAgentRegisterAddress = null;
    target.leftRightEtAgentIdCardName = null;
    target.leftRightEtAgentIdCard = null;
    target.leftRightEtAgentPhone = null;
    target.leftRightEtAgentProfitModel = null;
    target.leftRightEtAgentFrDjRadio = null;
    target.leftRightEtAgentReturnJsModel = null;
    target.leftRightEtAgentReturnDjie = null;
    target.btnStandardAuthBtnSubmit = null;
    target.agentBasicImageTop = null;
    target.mRbProtitOne = null;
    target.mRbProfitTwo = null;
    target.mRgMethod = null;
    target.mRbReturnOne = null;
    target.mRbReturnTwo = null;
    target.mRgMethodTwo = null;

    // Removing the listeners breaks the link from each view back to the anonymous listener, which
    // captured the activity. Both views must be non-null here, which holds because the constructor
    // always sets them.
    provView.setOnClickListener(null);
    provView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
