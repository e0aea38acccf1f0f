/*
 * Connects AgentBasicFragment's eleven LeftCenterLayout rows and its submit Button to views under
 * a root view, and releases them again in unbind. The constructor stores the target and assigns
 * each required view. unbind clears the target and then nulls each field, and a second call
 * throws.
 */
package com.zenvito.agent.merchant.ui.fragment.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class AgentBasicFragment_ViewBinding implements Unbinder {
  /**
   * The target is non-null until unbind; null then marks this binding as spent.
   */
  private AgentBasicFragment target;

  @UiThread
  public AgentBasicFragment_ViewBinding(AgentBasicFragment target, View source) {
    this.target = target;

    target.leftRightEtAgentName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_name, "field 'leftRightEtAgentName'", LeftCenterLayout.class);
    target.leftRightEtAgentProv = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_prov, "field 'leftRightEtAgentProv'", LeftCenterLayout.class);
    target.leftRightEtAgentRegisterNum = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_register_num, "field 'leftRightEtAgentRegisterNum'", LeftCenterLayout.class);
    target.leftRightEtAgentRegisterAddress = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_register_address, "field 'leftRightEtAgentRegisterAddress'", LeftCenterLayout.class);
    target.leftRightEtAgentIdCardName = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_id_card_name, "field 'leftRightEtAgentIdCardName'", LeftCenterLayout.class);
    target.leftRightEtAgentIdCard = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_id_card, "field 'leftRightEtAgentIdCard'", LeftCenterLayout.class);
    target.leftRightEtAgentPhone = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_phone, "field 'leftRightEtAgentPhone'", LeftCenterLayout.class);
    target.leftRightEtAgentFenrunModel = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_fenrun_model, "field 'leftRightEtAgentFenrunModel'", LeftCenterLayout.class);
    target.leftRightEtAgentFrDjRadio = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_fr_dj_radio, "field 'leftRightEtAgentFrDjRadio'", LeftCenterLayout.class);
    target.leftRightEtAgentFenrunJsModel = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_fenrun_js_model, "field 'leftRightEtAgentFenrunJsModel'", LeftCenterLayout.class);
    target.leftRightEtAgentReturnDjie = Utils.findRequiredViewAsType(source, R.id.leftRightEt_agent_return_djie, "field 'leftRightEtAgentReturnDjie'", LeftCenterLayout.class);
    // The submit id binds to btnStandardAuthBtnSubmit even though the id and the field name
    // differ; both sides must match the fragment's @BindView.
    target.btnStandardAuthBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_agent_auth_btn_submit, "field 'btnStandardAuthBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentBasicFragment target = this.target;
    // Throwing here keeps a repeated unbind from passing silently once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, a later initView on the fragment would reach null rows, so
    // callers must not fill views after unbind.
    target.leftRightEtAgentName = null;
    target.leftRightEtAgentProv = null;
    target.leftRightEtAgentRegisterNum = null;
    target.leftRightEtAgentRegisterAddress = null;
    target.leftRightEtAgentIdCardName = null;
    target.leftRightEtAgentIdCard = null;
    target.leftRightEtAgentPhone = null;
    target.leftRightEtAgentFenrunModel = null;
    target.leftRightEtAgentFrDjRadio = null;
    target.leftRightEtAgentFenrunJsModel = null;
    target.leftRightEtAgentReturnDjie = null;
    target.btnStandardAuthBtnSubmit = null;
  }
}
