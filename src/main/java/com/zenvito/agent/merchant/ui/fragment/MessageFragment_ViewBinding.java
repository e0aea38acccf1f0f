/*
 * Binds MessageFragment's tab strip and pager from the inflated view and clears them on unbind.
 * The constructor fails with an exception if either id is missing or has the wrong type.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.messageListToolbar = Utils.findRequiredViewAsType(source, R.id.message_list_toolbar, "field 'messageListToolbar'", TabLayout.class);
    target.messageViewpager = Utils.findRequiredViewAsType(source, R.id.message_viewpager, "field 'messageViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageListToolbar = null;
    target.messageViewpager = null;
  }
}
