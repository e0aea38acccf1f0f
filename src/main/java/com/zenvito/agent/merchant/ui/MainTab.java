/*
 * Lists the three bottom tabs of the main screen, each tying a string resource, a drawable and a
 * fragment class together. values() returns them in declaration order, so moving a constant
 * changes that order for every caller that loops over it.
 */
package com.zenvito.agent.merchant.ui;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.ui.fragment.HomeFragment;
import com.zenvito.agent.merchant.ui.fragment.MemberFragment;
import com.zenvito.agent.merchant.ui.fragment.MessageFragment;

/**
 * 主界面底部的三个标签：名称、图标和对应的 Fragment。
 */
public enum MainTab {

    HOME(R.string.tab_home, R.drawable.tab_home, HomeFragment.class),
    MESSAGE(R.string.tab_message, R.drawable.tab_message, MessageFragment.class),
    MEMBER(R.string.tab_member, R.drawable.tab_member, MemberFragment.class);

    private final int resName;
    private final int resIcon;
    /**
     * Typed as Class<?>, so nothing at compile time ensures it is a fragment; a wrong class fails
     * only when something instantiates it.
     */
    private final Class<?> clz;

    MainTab(int resName, int resIcon, Class<?> clz) {
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
