/*
 * Keeps two parallel lists, creators and titles, which addTab fills together. The page count is
 * the number of creators, and getItem calls the creator at that position.
 */
package com.zenvito.agent.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:ViewPager 的页签适配器。每页由 addTab 登记的创建方法（如 XxxFragment::newInstance）
 * 在首次显示时创建，标题作为 getPageTitle 供页签使用。
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * 创建某一页 Fragment 的方法
     */
    public interface FragmentCreator {
        Fragment create();
    }

    private final List<FragmentCreator> mCreators = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    /**
     * 嵌在 Fragment 里的 ViewPager 用子 FragmentManager
     */
    public TabFragmentPagerAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager());
    }

    public void addTab(FragmentCreator creator, String title) {
        mCreators.add(creator);
        mTitles.add(title);
        // Tells the ViewPager that the page count changed, so tabs can be added after the adapter
        // is attached.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Makes a new Fragment on each call; FragmentPagerAdapter only asks for a page that its
        // FragmentManager does not already hold.
        return mCreators.get(position).create();
    }

    @Override
    public int getCount() {
        return mCreators.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
