/*
 * Binds AddActivitySelectActivity's RecyclerView field from a root view and clears it on unbind.
 * The one-argument constructor searches the window's decor view. The lookup fails if
 * picker_activity_recycleview is missing or is not a RecyclerView.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class AddActivitySelectActivity_ViewBinding implements Unbinder {
  private AddActivitySelectActivity target;

  @UiThread
  public AddActivitySelectActivity_ViewBinding(AddActivitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivitySelectActivity_ViewBinding(AddActivitySelectActivity target, View source) {
    this.target = target;

    target.pickerActivityRecycleview = Utils.findRequiredViewAsType(source, R.id.picker_activity_recycleview, "field 'pickerActivityRecycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivitySelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerActivityRecycleview = null;
  }
}
