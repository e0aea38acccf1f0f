/*
 * Assigns AnnouncementFragment's two view fields from the views with ids rv_note and notify_swipe
 * in the given root, and sets them back to null on unbind.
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

public class AnnouncementFragment_ViewBinding implements Unbinder {
    private AnnouncementFragment target;

    @UiThread
    public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent from source or the view is not of the
        // given class.
        target.mRvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'mRvNote'", RecyclerView.class);
        target.mNotifySwipe = Utils.findRequiredViewAsType(source, R.id.notify_swipe, "field 'mNotifySwipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementFragment target = this.target;
        // Because target is set to null on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvNote = null;
        target.mNotifySwipe = null;
    }
}
