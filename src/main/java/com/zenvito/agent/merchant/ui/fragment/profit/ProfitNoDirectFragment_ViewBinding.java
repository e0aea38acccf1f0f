/*
 * Finds the RecyclerView with id rv_no_direct in ProfitNoDirectFragment's root view and stores it
 * in mRvNoDirect. unbind nulls the field and throws if called a second time.
 */
package com.zenvito.agent.merchant.ui.fragment.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class ProfitNoDirectFragment_ViewBinding implements Unbinder {
  private ProfitNoDirectFragment target;

  @UiThread
  public ProfitNoDirectFragment_ViewBinding(ProfitNoDirectFragment target, View source) {
    this.target = target;

    target.mRvNoDirect = Utils.findRequiredViewAsType(source, R.id.rv_no_direct, "field 'mRvNoDirect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitNoDirectFragment target = this.target;
    // A null target here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNoDirect = null;
  }
}
