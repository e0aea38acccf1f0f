/*
 * Binds an AgentMenuItemView's child views to its fields, and unbind() nulls them again.
 * ButterKnife builds it with the view and a source root to search. Each lookup is required, so if
 * any of the seven ids is missing from the layout, or holds a view of another type, construction
 * fails with an exception and no field is left null.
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

public class AgentMenuItemView_ViewBinding implements Unbinder {
  private AgentMenuItemView target;

  @UiThread
  public AgentMenuItemView_ViewBinding(AgentMenuItemView target) {
    // The view is its own search root, so every id must be inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public AgentMenuItemView_ViewBinding(AgentMenuItemView target, View source) {
    this.target = target;

    target.menuImage = Utils.findRequiredViewAsType(source, R.id.menuImage, "field 'menuImage'",
        ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'",
        ImageView.class);
    target.menuText = Utils.findRequiredViewAsType(source, R.id.menuText, "field 'menuText'",
        TextView.class);
    target.labelHintText = Utils.findRequiredViewAsType(source, R.id.labelHint, "field 'labelHintText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.function = Utils.findRequiredViewAsType(source, R.id.function,"field 'function'", Button.class);
    // menu_divider is looked up as a plain View, so any widget type under that id is accepted.
    target.menu_divider = Utils.findRequiredView(source, R.id.menu_divider, "field 'menu_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentMenuItemView target = this.target;
    // A second call throws, because the first call clears this.target before nulling the fields.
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
