/*
 * A generic RecyclerView adapter base that inflates one fixed layout for every row and passes each
 * row's item to the subclass's convert. Rows live in mDatas, which update replaces and add and
 * clear change in place, each followed by a full refresh.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表基类
 */
public abstract class AbstractRecycleAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {

    private final String TAG = "CommonAdapter";
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    protected int currentPosition;//记录最近绑定的位置

    public AbstractRecycleAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void update(List<T> data) {
        if (data != null) {
            // Holds the caller's list itself rather than a copy; a null argument keeps the old
            // list and skips the refresh.
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    public void add(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear(List<T> data) {
        if (data != null) {
            // The argument only gates the call: clear(null) does nothing, and any other list
            // empties mDatas.
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecycleViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        // Bind order does not follow screen order, so this is only the row bound last.
        currentPosition = position;
        convert(holder, mDatas.get(position));
    }

    public abstract void convert(RecycleViewHolder holder, T t);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void OnItemClick(View view, int position);
    }

}
