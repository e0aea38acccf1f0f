/*
 * Supplies a four-page pager whose pages are, in order, the agent's basic info, basic cost,
 * activity cost and settlement info fragments. getItem and getPageTitle use the same position
 * order, so each tab's title matches its page. The pager gets a new fragment instance each time it
 * asks getItem for a page.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvito.agent.merchant.ui.fragment.agent.AgentBasicActivityFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentBasicFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentSetActivityFragment;
import com.zenvito.agent.merchant.ui.fragment.agent.AgentSettleFragment;

public class AgentDetailAdapter extends FragmentStatePagerAdapter {

    public AgentDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to 3 because getCount returns 4, so the final else serves only
        // position 3.
        if (position == 0) {
            return new AgentBasicFragment();
        } else if (position == 1) {
            return new AgentBasicActivityFragment();
        } else if (position == 2) {
            return new AgentSetActivityFragment();
        } else {
            return new AgentSettleFragment();
        }

    }


    @Override
    public int getCount() {
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem, so reorder both methods together.
        if (position == 0) {
            return "基础信息";
        } else if (position == 1) {
            return "基础成本";
        } else if (position == 2) {
            return "活动成本";
        } else {
            return "结算信息";

        }

    }
}
