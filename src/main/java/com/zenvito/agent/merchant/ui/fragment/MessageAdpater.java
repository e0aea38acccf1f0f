/*
 * Supplies the two pages of the message screen: position 0 is an AnnouncementFragment titled "公告",
 * and position 1 is a SubMessageFragment titled "消息".
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MessageAdpater extends FragmentPagerAdapter {
    public MessageAdpater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position==0){
            fragment = new AnnouncementFragment();
        }else{
            fragment = new SubMessageFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        switch (position) {
            case 0:
                title = "公告";
                break;
            default:
                title = "消息";
                break;
        }
        return title;
    }
}
