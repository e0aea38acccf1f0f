/*
 * A scroll listener that calls onLoadMore when a scroll comes to rest with the last item fully
 * visible, but only if the latest scroll step moved the content upward. onScrolled records the
 * direction of each step in a flag, and onScrollStateChanged reads that flag once the state turns
 * idle. A subclass supplies onLoadMore to fetch more items.
 */
package com.zenvito.agent.merchant.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 是否上划变量，默认为false。
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的ItemPosition
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // With 20 items the end is reached when the last fully visible position is 19; the
            // check also needs the flag, so stopping at the end after scrolling back down does not
            // load.
            int totalItemCount = layoutManager.getItemCount();
            // 判断是否滚动到底部
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy大于0为上划，小于0为下划
        isSlidingUpward = dy > 0;
    }


    /**
     * 加载更多数据
     */
    public abstract void onLoadMore();
}
