/*
 * Connects each of NoteBasicInfoFragment's seven LeftCenterLayout fields to its view in the given
 * root, and unbind later releases all of them. The constructor does the lookups and unbind does
 * the clearing; binding is expected on the UI thread, and the binder may be unbound once.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;

public class NoteBasicInfoFragment_ViewBinding implements Unbinder {
    private NoteBasicInfoFragment target;

    @UiThread
    public NoteBasicInfoFragment_ViewBinding(NoteBasicInfoFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent or not a LeftCenterLayout, naming the
        // field in the message, so a layout change that drops any of the seven ids fails at bind
        // time, not later.
        target.noteOrderId = Utils.findRequiredViewAsType(source, R.id.note_order_id, "field 'noteOrderId'", LeftCenterLayout.class);
        target.noteOrderActiviName = Utils.findRequiredViewAsType(source, R.id.note_order_activi_name, "field 'noteOrderActiviName'", LeftCenterLayout.class);
        target.noteOrderTerminalType = Utils.findRequiredViewAsType(source, R.id.note_order_terminal_type, "field 'noteOrderTerminalType'", LeftCenterLayout.class);
        target.noteOrderTerminalModel = Utils.findRequiredViewAsType(source, R.id.note_order_terminal_model, "field 'noteOrderTerminalModel'", LeftCenterLayout.class);
        target.noteOrderBuyNumber = Utils.findRequiredViewAsType(source, R.id.note_order_buy_number, "field 'noteOrderBuyNumber'", LeftCenterLayout.class);
        target.noteOrderBuyTime = Utils.findRequiredViewAsType(source, R.id.note_order_buy_time, "field 'noteOrderBuyTime'", LeftCenterLayout.class);
        target.noteOrderBuyStatus = Utils.findRequiredViewAsType(source, R.id.note_order_buy_status, "field 'noteOrderBuyStatus'", LeftCenterLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteBasicInfoFragment target = this.target;
        // A null target means unbind already ran; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the fragment stops holding the released views.
        target.noteOrderId = null;
        target.noteOrderActiviName = null;
        target.noteOrderTerminalType = null;
        target.noteOrderTerminalModel = null;
        target.noteOrderBuyNumber = null;
        target.noteOrderBuyTime = null;
        target.noteOrderBuyStatus = null;
    }
}
