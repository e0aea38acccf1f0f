/*
 * Looks up eight views by resource id in the root view of MerchantSettleFragment and assigns them
 * to its fields: two check boxes, a ConstraintLayout row and five LeftCenterLayout values. unbind
 * nulls them again, and it may be called only once.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class MerchantSettleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private MerchantSettleFragment target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is absent from source or the view has
   * another class, so the fragment never gets a null field here.
   */
  @UiThread
  public MerchantSettleFragment_ViewBinding(MerchantSettleFragment target, View source) {
    this.target = target;

    target.agentSettleTypeCbPublic = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_public, "field 'agentSettleTypeCbPublic'", CheckBox.class);
    target.agentSettleTypeCbPrivate = Utils.findRequiredViewAsType(source, R.id.agent_settle_type_cb_private, "field 'agentSettleTypeCbPrivate'", CheckBox.class);
    target.merchantSettleSettleTypeLayout = Utils.findRequiredViewAsType(source, R.id.merchant_settle_settle_type_layout, "field 'merchantSettleSettleTypeLayout'", ConstraintLayout.class);
    target.merchantSettleAccountName = Utils.findRequiredViewAsType(source, R.id.merchant_settle_accountName, "field 'merchantSettleAccountName'", LeftCenterLayout.class);
    target.merchantSettleAccountNo = Utils.findRequiredViewAsType(source, R.id.merchant_settle_accountNo, "field 'merchantSettleAccountNo'", LeftCenterLayout.class);
    target.merchantSettleBankName = Utils.findRequiredViewAsType(source, R.id.merchant_settle_bankName, "field 'merchantSettleBankName'", LeftCenterLayout.class);
    target.merchantSettleAddress = Utils.findRequiredViewAsType(source, R.id.merchant_settle_address, "field 'merchantSettleAddress'", LeftCenterLayout.class);
    target.merchantSettleBranch = Utils.findRequiredViewAsType(source, R.id.merchant_settle_branch, "field 'merchantSettleBranch'", LeftCenterLayout.class);
  }

  /**
   * After this call, loadData in MerchantSettleFragment would find null view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantSettleFragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here.
    target.agentSettleTypeCbPublic = null;
    target.agentSettleTypeCbPrivate = null;
    target.merchantSettleSettleTypeLayout = null;
    target.merchantSettleAccountName = null;
    target.merchantSettleAccountNo = null;
    target.merchantSettleBankName = null;
    target.merchantSettleAddress = null;
    target.merchantSettleBranch = null;
  }
}
