/*
 * Binds SubMessageFragment's RecyclerView and SwipeRefreshLayout from the inflated view, failing
 * with an exception if either id is absent or has another type, and clears both on unbind.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class SubMessageFragment_ViewBinding implements Unbinder {
  private SubMessageFragment target;

  @UiThread
  public SubMessageFragment_ViewBinding(SubMessageFragment target, View source) {
    this.target = target;

    target.mRvTask = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvTask'", RecyclerView.class);
    target.mNotifySwipe = Utils.findRequiredViewAsType(source, R.id.notify_swipe, "field 'mNotifySwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubMessageFragment target = this.target;
    // target is nulled right after this check, so calling unbind twice throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTask = null;
    target.mNotifySwipe = null;
  }
}
