/*
 * Binds the payment setting screen's SwitchCompat field by id and nulls it on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class PutSetttingActivity_ViewBinding implements Unbinder {
    private PutSetttingActivity target;

    @UiThread
    public PutSetttingActivity_ViewBinding(PutSetttingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutSetttingActivity_ViewBinding(PutSetttingActivity target, View source) {
        this.target = target;

        target.mPutItemSwitch = Utils.findRequiredViewAsType(source, R.id.put_item_switch, "field 'mPutItemSwitch'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutSetttingActivity target = this.target;
        // target is the used-once marker: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPutItemSwitch = null;
    }
}
