/*
 * Binds the product page's switch, four fee fields, tip text and submit button onto the activity's
 * fields, and routes submit clicks to next(). The constructor looks up each view by id under a
 * root view and fails if one is missing or of the wrong type. unbind() clears those fields and the
 * click listener, and it may be called only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

public class SimpleMerchantOpenProductActivity_ViewBinding implements Unbinder {
  private SimpleMerchantOpenProductActivity target;

  private View simpleOpenProductBtnSubmitView;

  @UiThread
  public SimpleMerchantOpenProductActivity_ViewBinding(SimpleMerchantOpenProductActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleMerchantOpenProductActivity_ViewBinding(final SimpleMerchantOpenProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.simpleOpenDoCb = Utils.findRequiredViewAsType(source, R.id.simple_open_do_cb, "field 'simpleOpenDoCb'", Switch.class);
    target.leftRightEtProductTradeFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_product_trade_fee, "field 'leftRightEtProductTradeFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtProductQuickFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_product_quick_fee, "field 'leftRightEtProductQuickFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtProductYunFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_product_yun_fee, "field 'leftRightEtProductYunFee'", LeftAndRightEditTextLayout.class);
    target.leftRightEtProductUnitFee = Utils.findRequiredViewAsType(source, R.id.leftRightEt_product_unit_fee, "field 'leftRightEtProductUnitFee'", LeftAndRightEditTextLayout.class);
    target.simpleOpenProductTvTip = Utils.findRequiredViewAsType(source, R.id.simple_open_product_tv_tip, "field 'simpleOpenProductTvTip'", TextView.class);
    // The submit button is found once, cast for the field and also kept in
    // simpleOpenProductBtnSubmitView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.simple_open_product_btn_submit, "field 'simpleOpenProductBtnSubmit' and method 'next'");
    target.simpleOpenProductBtnSubmit = Utils.castView(view, R.id.simple_open_product_btn_submit, "field 'simpleOpenProductBtnSubmit'", Button.class);
    simpleOpenProductBtnSubmitView = view;
    // The debouncing listener forwards each accepted click to the activity's next().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleMerchantOpenProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleOpenDoCb = null;
    target.leftRightEtProductTradeFee = null;
    target.leftRightEtProductQuickFee = null;
    target.leftRightEtProductYunFee = null;
    target.leftRightEtProductUnitFee = null;
    target.simpleOpenProductTvTip = null;
    target.simpleOpenProductBtnSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    simpleOpenProductBtnSubmitView.setOnClickListener(null);
    simpleOpenProductBtnSubmitView = null;
  }
}
