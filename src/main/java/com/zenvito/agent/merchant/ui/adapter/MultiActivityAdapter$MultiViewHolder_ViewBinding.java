/*
 * Butter Knife binding for a MultiActivityAdapter row: the constructor finds the name text,
 * checkbox and clickable layout by id and stores them in the holder's fields, and unbind nulls
 * those fields and drops the target, so a second unbind throws.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class MultiActivityAdapter$MultiViewHolder_ViewBinding implements Unbinder {
  private MultiActivityAdapter.MultiViewHolder target;

  @UiThread
  public MultiActivityAdapter$MultiViewHolder_ViewBinding(MultiActivityAdapter.MultiViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used only in that error message.
    target.itemActivePickerName = Utils.findRequiredViewAsType(source, R.id.item_active_picker_name, "field 'itemActivePickerName'", TextView.class);
    target.itemActivePickerCb = Utils.findRequiredViewAsType(source, R.id.item_active_picker_cb, "field 'itemActivePickerCb'", CheckBox.class);
    target.pickActiveLayout = Utils.findRequiredViewAsType(source, R.id.pick_active_layout, "field 'pickActiveLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiActivityAdapter.MultiViewHolder target = this.target;
    // A null target means unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemActivePickerName = null;
    target.itemActivePickerCb = null;
    target.pickActiveLayout = null;
  }
}
