/*
 * Binds ProfitFragment's eight TextViews and four tile layouts from the inflated view, and unbind
 * nulls all twelve again. Each lookup fails with an exception quoting the field name if the id is
 * absent or the view has another type. A layout edit that drops or retypes one of these ids
 * therefore breaks binding as soon as the fragment's view is bound.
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

public class ProfitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private ProfitFragment target;

  @UiThread
  public ProfitFragment_ViewBinding(ProfitFragment target, View source) {
    this.target = target;

    target.homeTvLeftTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_top, "field 'homeTvLeftTopTop'", TextView.class);
    target.homeTvLeftTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_top_bottom, "field 'homeTvLeftTopBottom'", TextView.class);
    target.homeTvRightTopTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_top, "field 'homeTvRightTopTop'", TextView.class);
    target.homeTvRightTopBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_top_bottom, "field 'homeTvRightTopBottom'", TextView.class);
    target.homeTvLeftBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_top, "field 'homeTvLeftBottomTop'", TextView.class);
    target.homeTvRightBottomTop = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_top, "field 'homeTvRightBottomTop'", TextView.class);
    target.homeTvLeftBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_left_bottom_bottom, "field 'homeTvLeftBottomBottom'", TextView.class);
    target.homeTvRightBottomBottom = Utils.findRequiredViewAsType(source, R.id.home_tv_right_bottom_bottom, "field 'homeTvRightBottomBottom'", TextView.class);
    target.mHomeLastMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_month_layout, "field 'mHomeLastMonthLayout'", ConstraintLayout.class);
    target.mHomeLastRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_last_right_month_layout, "field 'mHomeLastRightMonthLayout'", ConstraintLayout.class);
    // The id is spelled with a capital L (home_bottom_Left_month_layout), and the layout must
    // declare it exactly that way for this lookup to succeed.
    target.mHomeBottomLeftMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_Left_month_layout, "field 'mHomeBottomLeftMonthLayout'", ConstraintLayout.class);
    target.mHomeBottomRightMonthLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_right_month_layout, "field 'mHomeBottomRightMonthLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitFragment target = this.target;
    // A second unbind finds target null and throws, since the first call nulled it on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so after unbind the fragment holds no
    // reference to the old view tree.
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
