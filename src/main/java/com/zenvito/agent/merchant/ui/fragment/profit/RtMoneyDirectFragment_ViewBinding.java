/*
 * Attaches and detaches the single RecyclerView field of RtMoneyDirectFragment, from construction
 * until unbind.
 */
package com.zenvito.agent.merchant.ui.fragment.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class RtMoneyDirectFragment_ViewBinding implements Unbinder {
    private RtMoneyDirectFragment target;

    @UiThread
    public RtMoneyDirectFragment_ViewBinding(RtMoneyDirectFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this required lookup throw; the quoted
        // field name goes into that message.
        target.mRvDirectMoney = Utils.findRequiredViewAsType(source, R.id.rv_direct_money, "field 'mRvDirectMoney'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RtMoneyDirectFragment target = this.target;
        // Clearing the target first means a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvDirectMoney = null;
    }
}
