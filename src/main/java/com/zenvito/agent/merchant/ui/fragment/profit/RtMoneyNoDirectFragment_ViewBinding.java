package com.zenvito.agent.merchant.ui.fragment.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

/**
 * Binds mRvRtNoDirect from the fragment's view. unbind() nulls it so the fragment stops
 * referencing the view.
 */
public class RtMoneyNoDirectFragment_ViewBinding implements Unbinder {
    private RtMoneyNoDirectFragment target;

    @UiThread
    public RtMoneyNoDirectFragment_ViewBinding(RtMoneyNoDirectFragment target, View source) {
        this.target = target;

        target.mRvRtNoDirect = Utils.findRequiredViewAsType(source, R.id.rv_rt_no_direct, "field 'mRvRtNoDirect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RtMoneyNoDirectFragment target = this.target;
        // A second unbind() throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRtNoDirect = null;
    }
}
