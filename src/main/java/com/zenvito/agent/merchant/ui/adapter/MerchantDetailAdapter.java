/*
 * Pages a merchant's details across four tabs, basic, qualification, product and settlement
 * information, each a fragment created from the MerchantQueryDetail given to the constructor.
 * getItem and getPageTitle map positions 0 to 3 in the same order, and any position from 3 up
 * falls through to the settlement page. As a FragmentStatePagerAdapter, pages that leave the pager
 * are destroyed with their state saved, and getItem is called again to rebuild them.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zenvito.agent.merchant.model.MerchantQueryDetail;
import com.zenvito.agent.merchant.ui.fragment.merchant.MerchantBasicFragment;
import com.zenvito.agent.merchant.ui.fragment.merchant.MerchantPicFragment;
import com.zenvito.agent.merchant.ui.fragment.merchant.MerchantProductFragment;
import com.zenvito.agent.merchant.ui.fragment.merchant.MerchantSettleFragment;

public class MerchantDetailAdapter extends FragmentStatePagerAdapter {

    private MerchantQueryDetail merchantQueryDetail;

    public MerchantDetailAdapter(FragmentManager fragmentManager, MerchantQueryDetail merchantQueryDetail) {
        super(fragmentManager);
        this.merchantQueryDetail = merchantQueryDetail;
    }


    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return MerchantBasicFragment.newInstance(merchantQueryDetail);
        } else if (position == 1) {
            return MerchantPicFragment.newInstance(merchantQueryDetail);
        } else if (position == 2) {
            return MerchantProductFragment.newInstance(merchantQueryDetail);
        }
        return MerchantSettleFragment.newInstance(merchantQueryDetail);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // It only delegates to the superclass, so pages are removed and their state kept as usual.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "基础信息";
        } else if (position == 1) {
            return "资质信息";
        } else if (position == 2) {
            return "产品信息";
        } else return "结算信息";
    }

}
