/*
 * Serves ready-made pages from a list to a PagerAdapter. instantiateItem attaches the View at a
 * position and returns that same View as the page key, so isViewFromObject only has to compare
 * identity, and destroyItem detaches it again.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器：每页是一个已经 inflate 好的 View。
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public MyViewPagerAdapter(List<View> views) {
        // The list is stored by reference, so changing it later calls for notifyDataSetChanged.
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A View can only have one parent, so each list entry must not already be attached
        // elsewhere when its page is created.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
