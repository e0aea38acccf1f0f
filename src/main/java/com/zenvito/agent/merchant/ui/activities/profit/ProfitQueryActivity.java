/*
 * Lets the user filter profit records by an organisation name and a date range, and shows them in
 * two tabbed pages. All query parameters live in one shared DateInfo object, exposed through
 * getDateInfo. Each change updates that object and then posts PROFIT_QUERT_TIME_SELECT_ONE or _TWO
 * on EventBus, depending on whether page 0 or page 1 is showing. Changes come from a keyboard
 * search, the search button, a date pick, a tab or page switch, or pull-to-refresh. initViews sets
 * both dates to yesterday before any listener can fire. A single year-month-day picker dialog is
 * built once and reused, and its confirm button is rewired on every date-row click.
 */
package com.zenvito.agent.merchant.ui.activities.profit;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.DateInfo;
import com.zenvito.agent.merchant.ui.fragment.profit.ProfitDirectFragment;
import com.zenvito.agent.merchant.ui.fragment.profit.ProfitNoDirectFragment;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.adapter.TabFragmentPagerAdapter;
import com.zenvito.agent.ui.dialog.RxDialogWheelYearMonthDay;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxTimeTool;
import com.zenvito.agent.ui.util.RxToast;
import com.zenvito.agent.ui.widget.TabLayout;
import com.garvoza.jingling.network.common.Eleves;

import org.greenrobot.eventbus.EventBus;

/**
 * <m>
 * 分润查询
 * </m>
 */
@Layout(layoutId = R.layout.activity_profit_query)
public class ProfitQueryActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search_close_btn)
    ImageView searchCloseBtn;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.rl_date_start)
    RelativeLayout rlDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.rl_date_end)
    RelativeLayout rlDateEnd;
    @BindView(R.id.tabs_profit)
    TabLayout mTabsProfit;
    @BindView(R.id.vp_profit)
    ViewPager mVpProfit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_scan)
    ImageView mSearchScan;
    @BindView(R.id.img_01)
    ImageView mImg01;
    /**
     * Not bound by annotation: it is looked up with findViewById in initViews, so it is null until
     * then, and the delayed refresh reset checks for null.
     */
    SwipeRefreshLayout mProfitSwipe;

    private TabFragmentPagerAdapter mPagerAdapter;
    /**
     * Upper year of the date picker; the lower year is fixed at 2019.
     */
    private int current_year;
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * begin_year and end_year hold the dash-separated text shown on screen, while the _format
     * fields hold digits only for the query.
     */
    private String begin_year;
    private String end_year;
    private String begin_year_format;
    private String end_year_format;
    private String search_text;
    /**
     * Never assigned here, so DateInfo starts with a null organisation name until a search sets
     * one.
     */
    private String orgNm;
    /**
     * The one query state for this screen. It is mutated in place and never replaced, so any
     * holder of the reference sees later changes.
     */
    DateInfo mDateInfo;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Returning false opts out of the default title bar; the toolbar is set up by hand in
        // initViews.
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
//        SwipeRefreshLayout初始化
        mProfitSwipe = findViewById(R.id.profit_swipe);
        mSearchScan.setVisibility(View.GONE);
        // Puts the activity label in the custom title view, because the ActionBar's own title is
        // turned off just below.
        mTvTitle.setText(getTitle());
        setSupportActionBar(mToolbar);
//        标题
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
//        图标
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
//        下拉刷新
        mProfitSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.e("mVpProfit ==》" + mVpProfit.getCurrentItem());
                // Only pages 0 and 1 exist, so any other index posts no event.
                if (mVpProfit.getCurrentItem() == 0) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                } else if (mVpProfit.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                }
//                1秒后结束刷新状态
                Eleves.getHandler().postDelayed(new Runnable() {
                    public void run() {
                        if (mProfitSwipe != null)
                            mProfitSwipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });
//        默认显示昨天日期
        tvDateStart.setText(RxTimeTool.getYestoryDate("yyyy-MM-dd"));
        tvDateEnd.setText(RxTimeTool.getYestoryDate("yyyy-MM-dd"));
//        查询参数
        begin_year_format = RxTimeTool.getYestoryDate("yyyyMMdd");
        end_year_format = RxTimeTool.getYestoryDate("yyyyMMdd");
        // Start and end both default to yesterday, so the first query covers a single day.
        mDateInfo = new DateInfo(begin_year_format, end_year_format, orgNm);
        //        监听软键盘搜索键
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search takes the trimmed text as it is, even when empty, unlike the
                // search button, which goes through checkForm first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msgContent = searchText.getText().toString().trim();
                    mDateInfo.setOrgNm(msgContent);
                    if (mVpProfit.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                    } else if (mVpProfit.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                    }
                }
                // Returning false leaves the key event unconsumed, so the system's default
                // handling still runs.
                return false;
            }
        });
//        自定义弹框 当前年
        current_year = RxTimeTool.getCurYear();
        // The picker offers years from 2019 to the current year.
        mRxDialogWheelYearMonthDay = ElvesRemind.DialogWheelYearMonthDay(ProfitQueryActivity.this, 2019, current_year);
//        ViewPage
        mVpProfit.setOffscreenPageLimit(2);
        setupViewPager(mVpProfit);
        mTabsProfit.setupWithViewPager(mVpProfit);
        mTabsProfit.setIndictorWidth(30);
    }

    /**
     * Tab order fixes the page indices used everywhere in this class: 0 is ProfitNoDirectFragment
     * and 1 is ProfitDirectFragment. Any exception is logged and swallowed, which can leave the
     * pager without an adapter or listeners.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            mPagerAdapter = new TabFragmentPagerAdapter(this);
            mPagerAdapter.addTab(ProfitNoDirectFragment::newInstance, "查看下级");
            mPagerAdapter.addTab(ProfitDirectFragment::newInstance, "查看我的");
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(0);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                        // Page 0 uses proType "2" and page 1 uses "1". The event is posted first
                        // and proType is set after it.
                        getDateInfo().setProType("2");
                    } else if (position == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                        getDateInfo().setProType("1");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Mirrors onPageSelected, so a tab tap sets the same proType and posts the same event
            // as a page swipe.
            mTabsProfit.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                        getDateInfo().setProType("2");
                    } else if (tab.getPosition() == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                        getDateInfo().setProType("1");
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            Log.i("MyException", "setupViewPager: " + e.getMessage());
        }
    }

    /**
     * Returns the live shared object, so callers see and can change the current query.
     */
    public DateInfo getDateInfo() {
        return mDateInfo;
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.txt_search, R.id.rl_date_start, R.id.rl_date_end})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids and dispatches on the tapped view's id.
        switch (view.getId()) {
            case R.id.txt_search:
                // checkForm stores the trimmed text in search_text, and that text then becomes the
                // organisation name for the query.
                if (checkForm()) {
                    mDateInfo.setOrgNm(search_text);
                    if (mVpProfit.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                    } else if (mVpProfit.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                    }
                }
                break;
            case R.id.rl_date_start:
                // Both date rows share one dialog, so the confirm listener is replaced on every
                // tap, and the last row tapped decides what confirm does.
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        begin_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" +
                                mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" +
                                mRxDialogWheelYearMonthDay.getSelectorDay();
                        mRxDialogWheelYearMonthDay.cancel();
                        // The chosen year, month and day are joined without separators for the
                        // query value, while begin_year above keeps dashes for display.
                        end_year_format = begin_year_format = mRxDialogWheelYearMonthDay.getSelectorYear() +
                                mRxDialogWheelYearMonthDay.getSelectorMonth() +
                                mRxDialogWheelYearMonthDay.getSelectorDay();
                        tvDateStart.setText(begin_year);
                        mDateInfo.setBegin_year(begin_year_format);
                        if (mVpProfit.getCurrentItem() == 0) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                        } else if (mVpProfit.getCurrentItem() == 1) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                        }
                        mRxDialogWheelYearMonthDay.cancel();
                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;
            case R.id.rl_date_end:
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        end_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" +
                                mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" +
                                mRxDialogWheelYearMonthDay.getSelectorDay();
                        end_year_format = mRxDialogWheelYearMonthDay.getSelectorYear() +
                                mRxDialogWheelYearMonthDay.getSelectorMonth() +
                                mRxDialogWheelYearMonthDay.getSelectorDay();
                        // Only a valid range updates the shown end date, mDateInfo and the page.
                        // An end date before the start shows an error toast instead, but the
                        // dialog still closes.
                        if (compareDate(begin_year_format, end_year_format)) {
                            tvDateEnd.setText(end_year);
                            mDateInfo.setEnd_year(end_year_format);
                            if (mVpProfit.getCurrentItem() == 0) {
                                EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_ONE));
                            } else if (mVpProfit.getCurrentItem() == 1) {
                                EventBus.getDefault().post(new EventCenter<>(EventCode.PROFIT_QUERT_TIME_SELECT_TWO));
                            }
                        }
                        mRxDialogWheelYearMonthDay.cancel();
                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;
        }
    }

    /**
     * Compares the strings by character, which follows date order only for equal-length digit
     * strings in year-month-day order. Equal dates count as valid.
     */
    private boolean compareDate(String begin_year, String end_year) {
        if (begin_year.compareTo(end_year) > 0) {
            RxToast.error("结束日期不能小于开始日期");
            return false;
        }
        return true;
    }

    private boolean checkForm() {
        search_text = searchText.getText().toString().trim();
        // Input made only of whitespace is empty after trim, so it is rejected with a toast.
        if (RxDataTool.isEmpty(search_text)) {
            RxToast.error("搜索内容不能为空!");
            return false;
        }
        return true;
    }
}
