/*
 * Looks up the child views of a MenuItemView by resource id and stores them in its package-visible
 * fields, then sets those fields back to null in unbind. Each lookup is required, so Butter
 * Knife's Utils throws if a view is missing or has the wrong type, with the quoted field name in
 * the message.
 */
package com.zenvito.agent.merchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class MenuItemView_ViewBinding implements Unbinder {
  private MenuItemView target;

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target) {
    // Uses the target view itself as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public MenuItemView_ViewBinding(MenuItemView target, View source) {
    this.target = target;

    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'menuText'", TextView.class);
    // The field labelHintText is bound from the id labelHint, not from an id with the field's
    // name.
    target.labelHintText = Utils.findRequiredViewAsType(source, R.id.labelHint, "field 'labelHintText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", Button.class);
    // Kept as a plain View, so no type cast is checked for the divider.
    target.menu_divider = Utils.findRequiredView(source, R.id.menu_divider, "field 'menu_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemView target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuImage = null;
    target.rightArrow = null;
    target.menuText = null;
    target.labelHintText = null;
    target.rootLayout = null;
    target.function = null;
    target.menu_divider = null;
  }
}
