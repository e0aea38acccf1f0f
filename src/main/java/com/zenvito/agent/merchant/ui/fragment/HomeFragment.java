/*
 * Builds the home screen: a banner carousel, a function grid, a three-tab statistics pager and
 * pull-to-refresh. loadData sets up the views, then sends two POST requests through a
 * DoublePresenterImpl. The presenter reads getUrlOne/getParamsOne and getUrlTwo/getParamsTwo from
 * this fragment and answers through successOne/errorOne and successTwo/errorTwo. Statistics from
 * the first request are not drawn here; they are posted on the default EventBus as a HOME_REFRESH
 * event. Banner data from the second request fills the carousel and a parallel list of tap
 * targets, and agent info is fetched into shared storage when that cache is empty.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.QuickFragment;
import com.zenvito.agent.merchant.model.BannerInfo;
import com.zenvito.agent.merchant.model.TradeStasticInfo;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.AgentMerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.HtmlActivity;
import com.zenvito.agent.merchant.ui.activities.MerchantManagerActivity;
import com.zenvito.agent.merchant.ui.activities.TradeManagerActivity;
import com.zenvito.agent.merchant.ui.activities.WalletDetailActivity;
import com.zenvito.agent.merchant.ui.activities.profit.ProfitManageActivity;
import com.zenvito.agent.merchant.ui.activities.terminal.TerminalManageActivity;
import com.zenvito.agent.merchant.ui.adapter.HomeFunctionAdapter;
import com.zenvito.agent.ui.adapter.TabFragmentPagerAdapter;
import com.zenvito.agent.ui.banner.BannerCreator;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.zenvito.agent.ui.widget.ConvenientBanner;
import com.zenvito.agent.ui.widget.TabLayout;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

@Layout(layoutId = R.layout.fragment_home)
public class HomeFragment extends QuickFragment implements IDoubleCallBack, OnItemClickListener {
    @BindView(R.id.home_banner)
    ConvenientBanner homeBanner;
    @BindView(R.id.home_function_gridview)
    GridView homeFunctionGridview;
    @BindView(R.id.home_swipe)
    SwipeRefreshLayout homeSwipe;
    @BindView(R.id.home_tabLayout)
    TabLayout homeTabLayout;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    ConstraintLayout homeBottomRightMonthLayout;
    private DoublePresenterImpl mDoublePresenter;
    private HomeFunctionAdapter mFunctionAdapter;
    private TabFragmentPagerAdapter mPagerAdapter;

    /**
     * Holds the last parsed statistics list, which is only forwarded through EventBus.
     */
    private List<TradeStasticInfo> mStasticInfos = new ArrayList<>();
    /**
     * images and urls are parallel lists: the picture at index i in images opens the link at index
     * i in urls when tapped.
     */
    private List<String> images = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    @Override
    protected boolean isLoadData() {
        return false;
    }

    @Override
    protected void loadData() {
        mFunctionAdapter = new HomeFunctionAdapter(getActivity());
        homeFunctionGridview.setAdapter(mFunctionAdapter);
        setupViewPager(mVpHome);
        homeTabLayout.setupWithViewPager(mVpHome);
        homeTabLayout.setIndictorWidth(20);
        initSwipeRefresh();
        //首页统计
        mDoublePresenter = new DoublePresenterImpl(this);
        homeFunctionGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // AppUtil.isFastDoubleClick filters out a tap that follows another too quickly, so
                // a double tap opens only one activity.
                if (!AppUtil.isFastDoubleClick()) {
                    // Grid positions 0 to 5 each open one activity; any other position falls
                    // through the switch and does nothing.
                    switch (position) {
                        case 0:
                            forward(TradeManagerActivity.class);
                            break;
                        case 1:
                            forward(WalletDetailActivity.class);
                            break;
                        case 2:
                            forward(MerchantManagerActivity.class);
                            break;
                        case 3:
                            forward(ProfitManageActivity.class);
                            break;
                        case 4:
                            forward(TerminalManageActivity.class);
                            break;
                        case 5:
                            forward(AgentMerchantManagerActivity.class);
                            break;
                    }
                }
            }
        });
        // The first request loads statistics (getUrlOne); the second, below, loads the banner
        // (getUrlTwo).
        mDoublePresenter.doRequest1(false, HttpMethod.POST);
        //首页轮播
        mDoublePresenter.doRequest2(false, HttpMethod.POST);
        // Agent info is fetched only when nothing is cached under AGENT_MERCHANT_INFO;
        // MemberFragment reads the same cache.
        if (TextUtils.isEmpty(SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, ""))) {
            GetAgentInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner scrolls on its own only while the fragment is resumed; onStop stops it again.
        homeBanner.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        homeBanner.stopTurning();
    }

    private void GetAgentInfo() {
        // This GET has a success handler only: a non-empty response is saved raw as the cached
        // agent info, and an empty one is ignored.
        RestClient.builder()
                .url("/account/agentinfo")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            SharedUtil.save(ResourceProvider.AGENT_MERCHANT_INFO, response);
                        }
                    }
                })
                .build()
                .get();
    }

    //设置自定义tab样式
    private View getTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab, null);
        TextView tv = view.findViewById(R.id.layout_tab_title);
        ImageView indictor = view.findViewById(R.id.layout_tab_indictor);
        if (position == 0) {
            tv.setText("交易统计");
            tv.setTextSize(18);
            tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            indictor.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv.setText("分润统计");
        } else {
            tv.setText("终端激活");
        }
        return view;
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefresh() {
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull waits 1000 ms on Eleves.getHandler(), then stops the spinner and resends
                // both requests, so the spinner always shows for one second before any new data is
                // requested.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // homeSwipe is null-checked because the delayed runnable can run after
                        // unbind has set the view fields to null.
                        if (homeSwipe != null) {
                            homeSwipe.setRefreshing(false);
                        }
                        //刷新数据
                        mDoublePresenter.doRequest1(false, HttpMethod.POST);
                        mDoublePresenter.doRequest2(false, HttpMethod.POST);
                    }
                }, 1000);
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // Any exception while building the pager is logged under "MyException" and swallowed, so
        // loadData continues even if the pager got no adapter.
        try {
            mPagerAdapter = new TabFragmentPagerAdapter(this);
            // Each tab is registered with a factory method reference and a title, giving pages
            // from TradeFragment, ProfitFragment and TerminalFragment in that order.
            mPagerAdapter.addTab(TradeFragment::newInstance, "交易统计");
            mPagerAdapter.addTab(ProfitFragment::newInstance, "分润收益");
            mPagerAdapter.addTab(TerminalFragment::newInstance, "终端激活");
            // With three pages, a limit of 2 keeps every page alive whichever one is current, so
            // switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.setCurrentItem(0);
        } catch (Exception e) {
            Log.i("MyException", "setupViewPager: " + e.getMessage());
        }
    }

    @Override
    public String getUrlOne() {
        return "/home/statistics";
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // Both requests send an empty parameter map.
        return new WeakHashMap<>();
    }

    @Override
    public void successOne(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = JSON.parseObject(response);
            mStasticInfos = JSON.parseArray(jsonObject.getString("list"), TradeStasticInfo.class);
            // The event is posted only when the list has exactly three entries, the same count as
            // the pager's tabs; any other size is dropped without notice.
            if (!RxDataTool.isEmpty(mStasticInfos) && mStasticInfos.size() == 3) {
                // Anything registered for EventCenter on the default EventBus receives the list
                // with code HOME_REFRESH.
                EventBus.getDefault().post(new EventCenter<>(EventCode.HOME_REFRESH, mStasticInfos));
            }
        }
    }

    @Override
    public void errorOne(String message) {
        RxToast.error(message);
    }

    @Override
    public String getUrlTwo() {
        return "/home/banner";
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        return new WeakHashMap<>();
    }

    @Override
    public void successTwo(String response) {
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = JSON.parseObject(response);
            List<BannerInfo> newImages = JSON.parseArray(jsonObject.getString("list"), BannerInfo.class);
            // An empty banner list leaves the current images, links and carousel unchanged.
            if (!RxDataTool.isEmpty(newImages)) {
                // Both lists are cleared before refilling, so a refresh replaces the old entries
                // instead of appending and images and urls keep the same length.
                if (images.size() > 0) {
                    images.clear();
                }
                if (urls.size() > 0) {
                    urls.clear();
                }
                for (BannerInfo image : newImages) {
                    // For example, an image value "a.png" gives BASE_URL + "/download/a.png".
                    images.add(ResourceProvider.BASE_URL + "/download/" + image.getImage());
                    urls.add(image.getUrl());
                }
                // The carousel is rebuilt with the new picture list and reports taps to
                // onItemClick by position.
                BannerCreator.setDefault(homeBanner, images, this::onItemClick);
            }
        }
    }

    @Override
    public void errorTwo(String message) {
        RxToast.error(message);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes urls, which lines up with the images given to the banner; with an empty
        // list a tap does nothing.
        if (!RxDataTool.isEmpty(urls)) {
            forwardWeb(HtmlActivity.class, urls.get(position));
        }
    }
}
