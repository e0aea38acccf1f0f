/*
 * Extends AbstractRecycleAdapter with a load-more footer. The item count is the data size plus
 * one, the last position gets the footer view type, and the footer shows a spinner, nothing, or an
 * end-of-list block depending on loadState. Every other position goes to the base class for
 * creation and binding. When the adapter is attached to a grid, a span lookup makes the footer
 * span the full row while each item takes one column. Callers move loadState between LOADING,
 * LOADING_COMPLETE and LOADING_END through setLoadState, which redraws all rows.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvito.agent.merchant.R;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends AbstractRecycleAdapter<T> {

    private final int TYPE_ITEM = 1;

    private final int TYPE_FOOTER = 2;

    public final int LOADING = 1;    // 正在加载

    public final int LOADING_COMPLETE = 2;   // 加载完成

    public final int LOADING_END = 3;    // 全部加载完成

    private int loadState = LOADING_COMPLETE;        // 上拉加载状态 1.正在加载 2.加载完成 3.全部加载完成

    public LoadMoreAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
    }



    @Override
    public int getItemViewType(int position) {
        // With three data items the count is 4, so position 3 is the footer and 0 to 2 are items;
        // with no data the only row is the footer.
        if ((position + 1) == getItemCount()) {
            // RecyclerView的count设置为数据总条数+ 1（footerView）
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == TYPE_ITEM) {
            return super.onCreateViewHolder(viewGroup,type);
        } else if (type == TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.layout_refresh_footer, viewGroup, false);
            return  new FootViewHolder(mContext,view,viewGroup);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder recycleViewHolder, int pos) {
        if (getItemViewType(pos) == TYPE_ITEM) {
            super.onBindViewHolder(recycleViewHolder,pos);
        } else if (getItemViewType(pos) == TYPE_FOOTER) {
            // The cast holds because onCreateViewHolder creates the footer type only as a
            // FootViewHolder.
            FootViewHolder holder = (FootViewHolder) recycleViewHolder;
            switch (loadState) {
                case LOADING // 正在加载
                        :
                    holder.pbLoading.setVisibility(View.VISIBLE);
                    holder.tvLoading.setVisibility(View.VISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE // 加载完成
                        :
                    holder.pbLoading.setVisibility(View.INVISIBLE);
                    holder.tvLoading.setVisibility(View.INVISIBLE);
                    holder.llEnd.setVisibility(View.GONE);
                    break;
                case LOADING_END // 全部加载完毕
                        :
                    holder.pbLoading.setVisibility(View.GONE);
                    holder.tvLoading.setVisibility(View.GONE);
                    holder.llEnd.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer slot after all of mDatas.
        return  mDatas.size()+1;
    }

    private class FootViewHolder extends RecycleViewHolder {

        ProgressBar pbLoading;

        TextView tvLoading;

        LinearLayout llEnd;

        public FootViewHolder(Context context, View itemView, ViewGroup parent) {
            super(context, itemView, parent);
            pbLoading =  itemView.findViewById(R.id.pb_loading);
            tvLoading =  itemView.findViewById(R.id.tv_loading);
            llEnd =  itemView.findViewById(R.id.ll_end);
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes all columns, e.g. 3 on a 3-span grid; each item takes one.
                    return (getItemViewType(position) == TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param loadState 1.正在加载 2.加载完成 3.加载到底
     */
    public void setLoadState(int loadState) {
        // Any int is accepted; a value other than the three constants matches no case, so the
        // footer keeps whatever visibilities it last had.
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
