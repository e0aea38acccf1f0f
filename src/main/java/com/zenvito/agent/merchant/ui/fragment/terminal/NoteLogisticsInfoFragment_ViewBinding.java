/*
 * Binds NoteLogisticsInfoFragment's single RecyclerView field when constructed and clears it on
 * unbind.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class NoteLogisticsInfoFragment_ViewBinding implements Unbinder {
    private NoteLogisticsInfoFragment target;

    @UiThread
    public NoteLogisticsInfoFragment_ViewBinding(NoteLogisticsInfoFragment target, View source) {
        this.target = target;

        // The lookup throws if R.id.note_wl_detail_recycleview is missing or is not a
        // RecyclerView.
        target.noteWlDetailRecycleview = Utils.findRequiredViewAsType(source, R.id.note_wl_detail_recycleview, "field 'noteWlDetailRecycleview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteLogisticsInfoFragment target = this.target;
        // A repeat unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noteWlDetailRecycleview = null;
    }
}
