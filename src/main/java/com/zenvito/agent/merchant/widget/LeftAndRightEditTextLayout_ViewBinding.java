/*
 * Connects the row's child views to its package-visible fields by id and can later release them.
 * The constructor looks up each view under the given source view and stores it in the target.
 * unbind clears the stored target first and then nulls every field, so the bindings can be cleared
 * only once.
 */
package com.zenvito.agent.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class LeftAndRightEditTextLayout_ViewBinding implements Unbinder {
  private LeftAndRightEditTextLayout target;

  @UiThread
  public LeftAndRightEditTextLayout_ViewBinding(LeftAndRightEditTextLayout target) {
    // Uses the target itself as the search root, which works because the row inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public LeftAndRightEditTextLayout_ViewBinding(LeftAndRightEditTextLayout target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, fails with an
    // exception naming the field.
    target.leftRightEtTvLabel = Utils.findRequiredViewAsType(source, R.id.left_right_et_tv_label, "field 'leftRightEtTvLabel'", TextView.class);
    target.leftRightEtValue = Utils.findRequiredViewAsType(source, R.id.left_right_et_value, "field 'leftRightEtValue'", EditText.class);
    target.leftRightEtImageRight = Utils.findRequiredViewAsType(source, R.id.left_right_et_image_right, "field 'leftRightEtImageRight'", ImageButton.class);
    target.leftRightEtDivider = Utils.findRequiredView(source, R.id.left_right_et_divider, "field 'leftRightEtDivider'");
    target.leftRightDeleteIcon = Utils.findRequiredViewAsType(source, R.id.left_right_delete_icon, "field 'leftRightDeleteIcon'", ImageView.class);
    target.leftEtRightLayout = Utils.findRequiredViewAsType(source, R.id.left_et_right_layout, "field 'leftEtRightLayout'", ConstraintLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.left_right_et_tv_label_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAndRightEditTextLayout target = this.target;
    // A second unbind reaches this check and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRightEtTvLabel = null;
    target.leftRightEtValue = null;
    target.leftRightEtImageRight = null;
    target.leftRightEtDivider = null;
    target.leftRightDeleteIcon = null;
    target.leftEtRightLayout = null;
    target.tvStar = null;
  }
}
