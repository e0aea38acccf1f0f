/*
 * Declares how a wheel gets its data: one item view per index (with an optional recycled view),
 * the item count, a view for empty slots, and registration of observers for data changes.
 */
package com.zenvito.agent.ui.dialog.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 说明:WheelView配置器的回调接口
 */
public interface WheelViewAdapter {
    View getItem(int index, View convertView, ViewGroup parent);

    int getItemsCount();

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

}
