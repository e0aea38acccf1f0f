/*
 * Binds the twelve view fields of a TradeFragment to views under a given root and clears them on
 * request. The constructor finds each id under source, casts it to the field's type and writes it
 * into the fragment's package-private field. unbind nulls all twelve fields and the fragment
 * reference, so it succeeds only once.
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

public class TradeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null signals the bindings are cleared.
   */
  private TradeFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or its view is not
   * of the requested class, so all twelve ids must exist in the layout.
   */
  @UiThread
  public TradeFragment_ViewBinding(TradeFragment target, View source) {
    this.target = target;

    // The string names the field only for the failure message.
    target.homeTvLeftTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_top, "field 'homeTvLeftTopTop'", TextView.class);
    target.homeTvLeftTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_bottom, "field 'homeTvLeftTopBottom'", TextView.class);
    target.homeTvRightTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_top, "field 'homeTvRightTopTop'", TextView.class);
    target.homeTvRightTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_bottom, "field 'homeTvRightTopBottom'", TextView.class);
    target.homeTvLeftBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_top, "field 'homeTvLeftBottomTop'", TextView.class);
    target.homeTvRightBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_top, "field 'homeTvRightBottomTop'", TextView.class);
    target.homeTvLeftBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_bottom, "field 'homeTvLeftBottomBottom'", TextView.class);
    target.homeTvRightBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_bottom, "field 'homeTvRightBottomBottom'", TextView.class);
    // Must stay in step with the fragment's @BindView ids, including the capital L in
    // home_bottom_Left_month_layout.
    target.mHomeLastMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_month_layout, "field 'mHomeLastMonthLayout'", ConstraintLayout.class);
    target.mHomeLastRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_right_month_layout, "field 'mHomeLastRightMonthLayout'", ConstraintLayout.class);
    target.mHomeBottomLeftMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_Left_month_layout, "field 'mHomeBottomLeftMonthLayout'", ConstraintLayout.class);
    target.mHomeBottomRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_right_month_layout, "field 'mHomeBottomRightMonthLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, marking the binding as used.
    this.target = null;

    // After these assignments any use of the fragment's views, as in onEventBus or loadData,
    // throws NullPointerException.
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
