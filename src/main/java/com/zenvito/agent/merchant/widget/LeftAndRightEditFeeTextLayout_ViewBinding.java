/*
 * Binds LeftAndRightEditFeeTextLayout's four child views to its fields when ButterKnife.bind runs
 * in that layout's constructor; unbind() nulls them again. Every lookup is required, so a missing
 * id or a view of the wrong type throws during construction, and the message names the quoted
 * field.
 */
package com.zenvito.agent.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class LeftAndRightEditFeeTextLayout_ViewBinding implements Unbinder {
  private LeftAndRightEditFeeTextLayout target;

  @UiThread
  public LeftAndRightEditFeeTextLayout_ViewBinding(LeftAndRightEditFeeTextLayout target) {
    this(target, target);
  }

  @UiThread
  public LeftAndRightEditFeeTextLayout_ViewBinding(LeftAndRightEditFeeTextLayout target,
      View source) {
    this.target = target;

    target.leftRightEtTvLabel = Utils.findRequiredViewAsType(source, R.id.left_right_et_tv_label, "field 'leftRightEtTvLabel'", TextView.class);
    target.leftRightEtValue = Utils.findRequiredViewAsType(source, R.id.left_right_et_value, "field 'leftRightEtValue'", EditText.class);
      // The divider is taken as a plain View, so any widget type under that id fits.
      target.leftRightEtDivider = Utils.findRequiredView(source, R.id.left_right_et_divider,"field 'leftRightEtDivider'");
      target.leftRightDeleteIcon = Utils.findRequiredViewAsType(source, R.id.left_right_delete_icon, "field 'leftRightDeleteIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAndRightEditFeeTextLayout target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRightEtTvLabel = null;
    target.leftRightEtValue = null;
          target.leftRightEtDivider = null;
      target.leftRightDeleteIcon = null;
  }
}
