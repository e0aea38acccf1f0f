/*
 * Links the activity's two annotated view fields to views in its layout, and clears them again on
 * unbind.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class CardManagerActivity_ViewBinding implements Unbinder {
  private CardManagerActivity target;

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target) {
    // With no explicit root given, views are looked up under the window's decor view, which holds
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardManagerActivity_ViewBinding(CardManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class.
    target.cardmanagerRecycleview = Utils.findRequiredViewAsType(source, R.id.cardmanager_recycleview, "field 'cardmanagerRecycleview'", RecyclerView.class);
    target.cardmanagerSwipe = Utils.findRequiredViewAsType(source, R.id.cardmanager_swipe, "field 'cardmanagerSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardManagerActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardmanagerRecycleview = null;
    target.cardmanagerSwipe = null;
  }
}
