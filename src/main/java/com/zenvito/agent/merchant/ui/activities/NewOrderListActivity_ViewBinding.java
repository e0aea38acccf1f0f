/*
 * Binds the order list's RecyclerView and VpSwipeRefreshLayout fields by view id, and clears them
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.VpSwipeRefreshLayout;

public class NewOrderListActivity_ViewBinding implements Unbinder {
    private NewOrderListActivity target;

    @UiThread
    public NewOrderListActivity_ViewBinding(NewOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderListActivity_ViewBinding(NewOrderListActivity target, View source) {
        this.target = target;

        target.newOrderRecycleview = Utils.findRequiredViewAsType(source, R.id.new_order_recycleview, "field 'newOrderRecycleview'", RecyclerView.class);
        target.newOrderSwipe = Utils.findRequiredViewAsType(source, R.id.new_order_swipe, "field 'newOrderSwipe'", VpSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderListActivity target = this.target;
        // Unbinding can happen only once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newOrderRecycleview = null;
        target.newOrderSwipe = null;
    }
}
