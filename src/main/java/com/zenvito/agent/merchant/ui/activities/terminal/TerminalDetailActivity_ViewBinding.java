/*
 * Connects a TerminalDetailActivity to its layout. It looks up the list RecyclerView and the
 * SwipeRefreshLayout by id under the given root, which defaults to the window's decor view, and
 * stores them in the activity's fields. Neither view gets a listener here. unbind releases the
 * activity and nulls both fields, and a second call throws IllegalStateException.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
  private TerminalDetailActivity target;

  @UiThread
  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target, View source) {
    this.target = target;

    // Either lookup throws with the field name if its id is missing or the view has another type.
    target.mRvTerminalDetail = Utils.findRequiredViewAsType(source, R.id.rv_terminal_detail, "field 'mRvTerminalDetail'", RecyclerView.class);
    target.mTerminalSwipe = Utils.findRequiredViewAsType(source, R.id.terminal_swipe, "field 'mTerminalSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTerminalDetail = null;
    target.mTerminalSwipe = null;
  }
}
