/*
 * Shows a three-page introduction in a ViewPager, where a button on the third page goes to
 * LoginActivity and closes this screen. FIRST_OPEN is saved as false as soon as the pages are
 * built, before that button is pressed.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.ui.adapter.MyViewPagerAdapter;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 引导页欢迎页
 */
@Layout(layoutId = R.layout.activity_guide)
public class WelcomeGuideActivity extends BaseActivity {

    @BindView(R.id.in_viewpager)
    ViewPager mInViewpager;
    List<View> mViewList;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mViewList = new ArrayList<>();
        getLayoutInflater();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inView1 = layoutInflater.inflate(R.layout.we_indicator1, null);
        View inView2 = layoutInflater.inflate(R.layout.we_indicator2, null);
        View inView3 = layoutInflater.inflate(R.layout.we_indicator3, null);
        // Only the third page has a button; the first two pages are swiped past.
        Button btn = inView3.findViewById(R.id.go_instant);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAction();
            }
        });

        mViewList.add(inView1);
        mViewList.add(inView2);
        mViewList.add(inView3);
        mInViewpager.setAdapter(new MyViewPagerAdapter(mViewList));
        // Written while the views are set up, so leaving the guide without pressing the button
        // still stores false.
        SharedUtil.save("FIRST_OPEN", false);
    }

    /**
     * finish removes the guide, so pressing back from the login screen does not return here.
     */
    private void startAction() {
        forward(LoginActivity.class);
        finish();
    }
}
