/*
 * Looks up fifteen views by resource id in the root view of MerchantProductFragment and stores
 * each one in a field of that fragment. The constructor does every lookup at once. unbind later
 * sets the same fields back to null and drops the reference to the fragment, so it may be called
 * only once per binding. Utils.findRequiredViewAsType stops with an error when an id is absent or
 * the view has a different class, so every id listed here must exist in the fragment's layout with
 * the class given.
 */
package com.zenvito.agent.merchant.ui.fragment.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class MerchantProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null until unbind, and unbind treats null
   * as the sign that the binding was already cleared.
   */
  private MerchantProductFragment target;

  /**
   * Must run on the UI thread. source is the inflated root view, and every id below is searched
   * for inside it.
   */
  @UiThread
  public MerchantProductFragment_ViewBinding(MerchantProductFragment target, View source) {
    this.target = target;

    // The string argument is used only to name the field in the error raised when the view is
    // missing or has another class. This one must be a Switch.
    target.merchantQueryProductCbDo = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_cb_do, "field 'merchantQueryProductCbDo'", Switch.class);
    target.merchantQueryProductEnT1Debit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_debit, "field 'merchantQueryProductEnT1Debit'", LeftCenterLayout.class);
    target.merchantQueryProductEnT1DebitTop = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_debit_top, "field 'merchantQueryProductEnT1DebitTop'", LeftCenterLayout.class);
    target.merchantQueryProductEnT1Credit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_credit, "field 'merchantQueryProductEnT1Credit'", LeftCenterLayout.class);
    target.merchantQueryProductEnD0Debit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_d0_debit, "field 'merchantQueryProductEnD0Debit'", LeftCenterLayout.class);
    target.merchantQueryProductEnD0Credit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_d0_credit, "field 'merchantQueryProductEnD0Credit'", LeftCenterLayout.class);
    target.merchantQueryProductEnFix = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_fix, "field 'merchantQueryProductEnFix'", LeftCenterLayout.class);
    target.merchantQueryProductEnYun = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_yun, "field 'merchantQueryProductEnYun'", LeftCenterLayout.class);
    target.merchantQueryProductEnUnion = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_union, "field 'merchantQueryProductEnUnion'", LeftCenterLayout.class);
    // This view and merchantQueryMicroLayout are ConstraintLayout containers. Every other field
    // here expects a LeftCenterLayout.
    target.merchantProductFeeEn = Utils.findRequiredViewAsType(source, R.id.merchant_product_fee_en, "field 'merchantProductFeeEn'", ConstraintLayout.class);
    target.merchantQueryProductMicroTrade = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_micro_trade, "field 'merchantQueryProductMicroTrade'", LeftCenterLayout.class);
    target.merchantQueryProductMicroD0 = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_micro_d0, "field 'merchantQueryProductMicroD0'", LeftCenterLayout.class);
    target.merchantQueryProductMicroYun = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_micro_yun, "field 'merchantQueryProductMicroYun'", LeftCenterLayout.class);
    target.merchantQueryProductMicroUnion = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_micro_union, "field 'merchantQueryProductMicroUnion'", LeftCenterLayout.class);
    target.merchantQueryMicroLayout = Utils.findRequiredViewAsType(source, R.id.merchant_query_micro_layout, "field 'merchantQueryMicroLayout'", ConstraintLayout.class);
  }

  /**
   * Clears every field that the constructor set, so the views can be released while the fragment
   * object lives on. Any read of these fields after this returns null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantProductFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the fragment's fields are then nulled through the local
    // copy.
    this.target = null;

    target.merchantQueryProductCbDo = null;
    target.merchantQueryProductEnT1Debit = null;
    target.merchantQueryProductEnT1DebitTop = null;
    target.merchantQueryProductEnT1Credit = null;
    target.merchantQueryProductEnD0Debit = null;
    target.merchantQueryProductEnD0Credit = null;
    target.merchantQueryProductEnFix = null;
    target.merchantQueryProductEnYun = null;
    target.merchantQueryProductEnUnion = null;
    target.merchantProductFeeEn = null;
    target.merchantQueryProductMicroTrade = null;
    target.merchantQueryProductMicroD0 = null;
    target.merchantQueryProductMicroYun = null;
    target.merchantQueryProductMicroUnion = null;
    target.merchantQueryMicroLayout = null;
  }
}
