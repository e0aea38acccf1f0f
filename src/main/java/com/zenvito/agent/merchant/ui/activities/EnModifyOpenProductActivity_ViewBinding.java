/*
 * Connects the activity's view fields to the views in its layout by id and wires the submit button
 * to modifyOpenFee. Each lookup is required, so a missing id or a view of the wrong type fails at
 * bind time instead of leaving a null field. unbind reverses the work: it nulls every field and
 * removes the click listener, and it may be called only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;

public class EnModifyOpenProductActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private EnModifyOpenProductActivity target;

  /**
   * Keeps the submit button so unbind can remove its listener after the target field is nulled.
   */
  private View view7f090109;

  @UiThread
  public EnModifyOpenProductActivity_ViewBinding(EnModifyOpenProductActivity target) {
    // Uses the window's decor view as the root to search, so every bound id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnModifyOpenProductActivity_ViewBinding(final EnModifyOpenProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not a Switch; the quoted
    // field name goes into that message.
    target.merchantQueryProductCbDo = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_cb_do, "field 'merchantQueryProductCbDo'", Switch.class);
    target.merchantProductD0Status = Utils.findRequiredViewAsType(source, R.id.merchant_product_d0_status, "field 'merchantProductD0Status'", ConstraintLayout.class);
    target.merchantQueryProductEnT1Debit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_debit, "field 'merchantQueryProductEnT1Debit'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnT1DebitTop = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_debit_top, "field 'merchantQueryProductEnT1DebitTop'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnT1Credit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_t1_credit, "field 'merchantQueryProductEnT1Credit'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnD0Debit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_d0_debit, "field 'merchantQueryProductEnD0Debit'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnD0Credit = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_d0_credit, "field 'merchantQueryProductEnD0Credit'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnFix = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_fix, "field 'merchantQueryProductEnFix'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnYun = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_yun, "field 'merchantQueryProductEnYun'", LeftAndRightEditTextLayout.class);
    target.merchantQueryProductEnUnion = Utils.findRequiredViewAsType(source, R.id.merchant_query_product_en_union, "field 'merchantQueryProductEnUnion'", LeftAndRightEditTextLayout.class);
    target.merchantProductFeeEn = Utils.findRequiredViewAsType(source, R.id.merchant_product_fee_en, "field 'merchantProductFeeEn'", ConstraintLayout.class);
    // The view is looked up first and cast separately because the raw view is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.en_open_product_btn_submit, "field 'enOpenProductBtnSubmit' and method 'modifyOpenFee'");
    target.enOpenProductBtnSubmit = Utils.castView(view, R.id.en_open_product_btn_submit, "field 'enOpenProductBtnSubmit'", Button.class);
    view7f090109 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, so a double tap does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyOpenFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnModifyOpenProductActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantQueryProductCbDo = null;
    target.merchantProductD0Status = null;
    target.merchantQueryProductEnT1Debit = null;
    target.merchantQueryProductEnT1DebitTop = null;
    target.merchantQueryProductEnT1Credit = null;
    target.merchantQueryProductEnD0Debit = null;
    target.merchantQueryProductEnD0Credit = null;
    target.merchantQueryProductEnFix = null;
    target.merchantQueryProductEnYun = null;
    target.merchantQueryProductEnUnion = null;
    target.merchantProductFeeEn = null;
    target.enOpenProductBtnSubmit = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // anonymous listener.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
