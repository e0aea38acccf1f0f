/*
 * Binds the twelve view fields of a TerminalFragment (eight TextViews and four ConstraintLayouts)
 * to views found under a given root, and later clears them. The constructor looks up each id under
 * source, casts the view to the field's type and assigns it directly to the fragment's
 * package-private field. unbind nulls the same fields and drops the fragment reference, so it can
 * succeed only once.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TerminalFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have already been cleared.
   */
  private TerminalFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent under source or its
   * view has another type, so the layout must contain all twelve ids.
   */
  @UiThread
  public TerminalFragment_ViewBinding(TerminalFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if the lookup fails.
    target.homeTvLeftTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_top, "field 'homeTvLeftTopTop'", TextView.class);
    target.homeTvLeftTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_bottom, "field 'homeTvLeftTopBottom'", TextView.class);
    target.homeTvRightTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_top, "field 'homeTvRightTopTop'", TextView.class);
    target.homeTvRightTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_bottom, "field 'homeTvRightTopBottom'", TextView.class);
    target.homeTvLeftBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_top, "field 'homeTvLeftBottomTop'", TextView.class);
    target.homeTvRightBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_top, "field 'homeTvRightBottomTop'", TextView.class);
    target.homeTvLeftBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_bottom, "field 'homeTvLeftBottomBottom'", TextView.class);
    target.homeTvRightBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_bottom, "field 'homeTvRightBottomBottom'", TextView.class);
    // These ids must match the fragment's @BindView annotations exactly, including the case of
    // home_bottom_Left_month_layout.
    target.mHomeLastMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_month_layout, "field 'mHomeLastMonthLayout'", ConstraintLayout.class);
    target.mHomeLastRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_right_month_layout, "field 'mHomeLastRightMonthLayout'", ConstraintLayout.class);
    target.mHomeBottomLeftMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_Left_month_layout, "field 'mHomeBottomLeftMonthLayout'", ConstraintLayout.class);
    target.mHomeBottomRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_right_month_layout, "field 'mHomeBottomRightMonthLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent before the fields are cleared.
    this.target = null;

    // From here on the fragment's view fields are null, so a later loadData or onEventBus would
    // throw NullPointerException.
    target.homeTvLeftTopTop = null;
    target.homeTvLeftTopBottom = null;
    target.homeTvRightTopTop = null;
    target.homeTvRightTopBottom = null;
    target.homeTvLeftBottomTop = null;
    target.homeTvRightBottomTop = null;
    target.homeTvLeftBottomBottom = null;
    target.homeTvRightBottomBottom = null;
    target.mHomeLastMonthLayout = null;
    target.mHomeLastRightMonthLayout = null;
    target.mHomeBottomLeftMonthLayout = null;
    target.mHomeBottomRightMonthLayout = null;
  }
}
