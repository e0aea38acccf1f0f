/*
 * Shows a tab strip over a ViewPager holding the announcement and message pages. loadData builds
 * the tabs, installs a MessageAdpater on the child fragment manager, and links the tabs to the
 * pager.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.QuickFragment;

@Layout(layoutId = R.layout.fragment_message)
public class MessageFragment extends QuickFragment {


    @BindView(R.id.message_list_toolbar)
    TabLayout messageListToolbar;
    @BindView(R.id.message_viewpager)
    ViewPager messageViewpager;


    @Override
    protected boolean isLoadData() {
        return false;
    }

    @Override
    protected void loadData() {
        initView();

    }

    private void initView() {
        messageListToolbar.addTab(messageListToolbar.newTab().setText("公告"), 0);
        messageListToolbar.addTab(messageListToolbar.newTab().setText("消息"), 1);
        messageListToolbar.setupWithViewPager(messageViewpager);
        messageListToolbar.setTabMode(TabLayout.MODE_FIXED);
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // to the activity's.
        messageViewpager.setAdapter(new MessageAdpater(getChildFragmentManager()));
        // Linking after the adapter is set makes the tab strip rebuild its tabs from
        // MessageAdpater.getPageTitle.
        messageListToolbar.setupWithViewPager(messageViewpager);

    }
}
