/*
 * Connects LeftCenterLayout's child views to its fields by id and releases them. The constructor
 * resolves each view under the source, which must hold whichever layout variant the row inflated.
 * unbind clears the target first and then nulls each field, so a second unbind throws.
 */
package com.zenvito.agent.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class LeftCenterLayout_ViewBinding implements Unbinder {
  private LeftCenterLayout target;

  @UiThread
  public LeftCenterLayout_ViewBinding(LeftCenterLayout target) {
    // Searches the row itself, where either layout variant was inflated.
    this(target, target);
  }

  @UiThread
  public LeftCenterLayout_ViewBinding(LeftCenterLayout target, View source) {
    this.target = target;

    target.leftRightCenterTvLabel = Utils.findRequiredViewAsType(source, R.id.left_right_center_tv_label, "field 'leftRightCenterTvLabel'", TextView.class);
    target.leftRightCenterTvValue = Utils.findRequiredViewAsType(source, R.id.left_right_center_tv_value, "field 'leftRightCenterTvValue'", TextView.class);
    target.leftRightCenterImageRight = Utils.findRequiredViewAsType(source, R.id.left_right_center_image_right, "field 'leftRightCenterImageRight'", ImageButton.class);
    target.leftRightCenterViewDivider = Utils.findRequiredView(source, R.id.left_right_center_view_divider, "field 'leftRightCenterViewDivider'");
    // The lookup fails with an exception naming the field if the inflated variant has no view with
    // this id.
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.left_right_tv_label_star, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftCenterLayout target = this.target;
    // Stops a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRightCenterTvLabel = null;
    target.leftRightCenterTvValue = null;
    target.leftRightCenterImageRight = null;
    target.leftRightCenterViewDivider = null;
    target.tvStar = null;
  }
}
