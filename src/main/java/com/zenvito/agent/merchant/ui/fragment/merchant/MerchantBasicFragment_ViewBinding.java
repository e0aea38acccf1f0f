/*
 * Connects the view fields of MerchantBasicFragment to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in the given source view and writes the
 * result straight into the fragment's package-private fields, which is why those fields cannot be
 * private. unbind reverses this by setting each field it filled back to null and dropping its own
 * reference to the fragment. A binding can be unbound only once, and the constructor must run
 * before any fragment code touches the fields.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

/**
 * Holds the fragment only while bound. A null target marks a binding that has already been
 * cleared.
 */
public class MerchantBasicFragment_ViewBinding implements Unbinder {
  private MerchantBasicFragment target;

  /**
   * Must run on the UI thread, as the annotation marks. Utils.findRequiredViewAsType finds the
   * view by id under source and casts it to the given class; it throws if the id is absent or the
   * view has another type, and the quoted field text names the field in that error. So every id
   * below must exist in the layout the fragment inflated.
   */
  @UiThread
  public MerchantBasicFragment_ViewBinding(MerchantBasicFragment target, View source) {
    this.target = target;

    target.merchantQueryMicroMerchantId = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_merchantId, "field 'merchantQueryMicroMerchantId'", LeftCenterLayout.class);
    target.merchantQueryMicroName = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_name, "field 'merchantQueryMicroName'", LeftCenterLayout.class);
    target.merchantQueryMicroShortName = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_short_name, "field 'merchantQueryMicroShortName'", LeftCenterLayout.class);
    target.merchantQueryMicroIdName = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_id_name, "field 'merchantQueryMicroIdName'", LeftCenterLayout.class);
    target.merchantQueryMicroIdCard = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_id_card, "field 'merchantQueryMicroIdCard'", LeftCenterLayout.class);
    target.merchantQueryMicroTime = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_time, "field 'merchantQueryMicroTime'", LeftCenterLayout.class);
    target.merchantQueryMicroContactPhone = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_contact_phone, "field 'merchantQueryMicroContactPhone'", LeftCenterLayout.class);
    target.merchantQueryMicroArea = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_area, "field 'merchantQueryMicroArea'", LeftCenterLayout.class);
    target.merchantQueryMicroAddress = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_address, "field 'merchantQueryMicroAddress'", LeftCenterLayout.class);
    target.merchantQueryMircoLayout = Utils.findRequiredViewAsType(source, R.id.merchant_query_mirco_layout, "field 'merchantQueryMircoLayout'", ConstraintLayout.class);
    target.merchantQueryEnMerchantId = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_merchantId, "field 'merchantQueryEnMerchantId'", LeftCenterLayout.class);
    target.merchantQueryEnShortName = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_short_name, "field 'merchantQueryEnShortName'", LeftCenterLayout.class);
    target.merchantQueryEnName = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_name, "field 'merchantQueryEnName'", LeftCenterLayout.class);
    target.merchantQueryEnArea = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_area, "field 'merchantQueryEnArea'", LeftCenterLayout.class);
    target.merchantQueryEnAddress = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_address, "field 'merchantQueryEnAddress'", LeftCenterLayout.class);
    target.merchantQueryEnIdName = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_id_name, "field 'merchantQueryEnIdName'", LeftCenterLayout.class);
    target.merchantQueryEnIdCard = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_id_card, "field 'merchantQueryEnIdCard'", LeftCenterLayout.class);
    target.merchantQueryEnBusiness = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_business, "field 'merchantQueryEnBusiness'", LeftCenterLayout.class);
    target.merchantQueryEnRegister = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_register, "field 'merchantQueryEnRegister'", LeftCenterLayout.class);
    target.merchantQueryEnMcc = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_mcc, "field 'merchantQueryEnMcc'", LeftCenterLayout.class);
    target.merchantQueryEnContactPerson = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_contact_person, "field 'merchantQueryEnContactPerson'", LeftCenterLayout.class);
    target.merchantQueryEnPhone = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_phone, "field 'merchantQueryEnPhone'", LeftCenterLayout.class);
    target.merchantQueryEnEmail = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_email, "field 'merchantQueryEnEmail'", LeftCenterLayout.class);
    target.merchantQueryEnTime = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_time, "field 'merchantQueryEnTime'", LeftCenterLayout.class);
    // The two containers are looked up with ConstraintLayout.class, so the layout must declare
    // them as that type and not as another ViewGroup.
    target.merchantQueryEnLayout = Utils.findRequiredViewAsType(source, R.id.merchant_query_en_layout, "field 'merchantQueryEnLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantBasicFragment target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first means any later unbind sees null and throws. The local
    // variable still reaches the fragment for the resets below.
    this.target = null;

    // Nulling the fields drops the fragment's hold on the old views. Fragment code that touches a
    // row after unbind then gets a NullPointerException instead of updating a detached view.
    target.merchantQueryMicroMerchantId = null;
    target.merchantQueryMicroName = null;
    target.merchantQueryMicroShortName = null;
    target.merchantQueryMicroIdName = null;
    target.merchantQueryMicroIdCard = null;
    target.merchantQueryMicroTime = null;
    target.merchantQueryMicroContactPhone = null;
    target.merchantQueryMicroArea = null;
    target.merchantQueryMicroAddress = null;
    target.merchantQueryMircoLayout = null;
    target.merchantQueryEnMerchantId = null;
    target.merchantQueryEnShortName = null;
    target.merchantQueryEnName = null;
    target.merchantQueryEnArea = null;
    target.merchantQueryEnAddress = null;
    target.merchantQueryEnIdName = null;
    target.merchantQueryEnIdCard = null;
    target.merchantQueryEnBusiness = null;
    target.merchantQueryEnRegister = null;
    target.merchantQueryEnMcc = null;
    target.merchantQueryEnContactPerson = null;
    target.merchantQueryEnPhone = null;
    target.merchantQueryEnEmail = null;
    target.merchantQueryEnTime = null;
    target.merchantQueryEnLayout = null;
  }
}
