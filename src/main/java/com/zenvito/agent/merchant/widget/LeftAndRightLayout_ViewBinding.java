/*
 * Connects LeftAndRightLayout's child views to its package-visible fields by id and releases them
 * again. The constructor resolves every view under the source view into the target. unbind drops
 * the target and nulls every field, and only the first unbind succeeds.
 */
package com.zenvito.agent.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class LeftAndRightLayout_ViewBinding implements Unbinder {
  private LeftAndRightLayout target;

  @UiThread
  public LeftAndRightLayout_ViewBinding(LeftAndRightLayout target) {
    // Searches inside the target itself, where the row inflated its layout.
    this(target, target);
  }

  @UiThread
  public LeftAndRightLayout_ViewBinding(LeftAndRightLayout target, View source) {
    this.target = target;

    target.leftRightTvLabel = Utils.findRequiredViewAsType(source, R.id.left_right_tv_label, "field 'leftRightTvLabel'", TextView.class);
    target.leftRightTvValue = Utils.findRequiredViewAsType(source, R.id.left_right_tv_value, "field 'leftRightTvValue'", TextView.class);
    target.leftRightEtImageRight = Utils.findRequiredViewAsType(source, R.id.left_right_image_right, "field 'leftRightEtImageRight'", ImageButton.class);
    // The divider is looked up as a plain View, so any view class with that id is accepted.
    target.leftRightViewDivider = Utils.findRequiredView(source, R.id.left_right_view_divider, "field 'leftRightViewDivider'");
    target.leftRightLayout = Utils.findRequiredViewAsType(source, R.id.left_right_layout, "field 'leftRightLayout'", ConstraintLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.left_right_tv_label_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftAndRightLayout target = this.target;
    // Throws on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRightTvLabel = null;
    target.leftRightTvValue = null;
    target.leftRightEtImageRight = null;
    target.leftRightViewDivider = null;
    target.leftRightLayout = null;
    target.tvStar = null;
  }
}
