/*
 * Shows each notification in a row by writing its date-time, title and content into three text
 * views.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.NotifyInfo;

import java.util.List;

public class NotifyAdapter extends AbstractRecycleAdapter<NotifyInfo>{
    public NotifyAdapter(Context context, int layoutResId, List<NotifyInfo> mDatas) {
        super(context, layoutResId, mDatas);
    }

    @Override
    public void convert(RecycleViewHolder holder, NotifyInfo info) {
        // Each setText returns the same holder, which is what lets the three calls chain.
        holder
                .setText(R.id.tv_nofity_time,info.getDateTime())
                .setText(R.id.tv_notify_title,info.getTitle())
                .setText(R.id.tv_notify_body,info.getContent());
    }
}
