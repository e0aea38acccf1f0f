/*
 * Hosts a two-page pager of cashback fragments and keeps the query filters (start date, end date,
 * organization search text, product type) in one shared DateInfo object that callers read through
 * getDateInfo. Each action that changes a filter, whether picking a date, searching, swiping to
 * refresh or switching page or tab, updates DateInfo where needed and then posts an EventBus
 * event: RT_MONEY_TIME_QUERY_ONE when page 0 is showing, RT_MONEY_TIME_QUERY_TWO when page 1 is.
 * The listener set in loadData relies on mDateInfo and mVpReturnMoney, which initViews prepares.
 * Each date is held twice: as dashed text for display and as a compact yyyyMMdd string for
 * DateInfo and for ordering checks.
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
import com.zenvito.agent.merchant.ui.fragment.profit.RtMoneyDirectFragment;
import com.zenvito.agent.merchant.ui.fragment.profit.RtMoneyNoDirectFragment;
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
 * 返现数据
 */
@Layout(layoutId = R.layout.activity_return_money)
public class ReturnMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.search_close_btn)
    ImageView mSearchCloseBtn;
    @BindView(R.id.search_text)
    EditText mSearchText;
    /**
     * Not bound by annotation, so the view binding neither sets nor clears it; initViews looks it
     * up with findViewById.
     */
    SwipeRefreshLayout mRtMoneySwipe;

    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    @BindView(R.id.rl_date_start)
    RelativeLayout mRlDateStart;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.rl_date_end)
    RelativeLayout mRlDateEnd;
    @BindView(R.id.tabs_return_money)
    TabLayout mTabsReturnMoney;
    @BindView(R.id.vp_return_money)
    ViewPager mVpReturnMoney;
    private TabFragmentPagerAdapter mPagerAdapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search_scan)
    ImageView mSearchScan;
    @BindView(R.id.img_01)
    ImageView mImg01;
    private RxDialogWheelYearMonthDay mRxDialogWheelYearMonthDay;
    /**
     * Dashed display text of the last confirmed start date, as shown in mTvDateStart.
     */
    private String begin_year;
    private String end_year;
    /**
     * Compact yyyyMMdd start and end values; these, not the dashed strings, go into mDateInfo and
     * into the ordering checks.
     */
    private String begin_year_format;
    private String end_year_format;
    /**
     * Trimmed search box text, written by checkForm and read by its callers after it returns true.
     */
    private String search_text;
    /**
     * Never assigned here, so mDateInfo is built with a null organization name until a search sets
     * one.
     */
    private String orgNm;
    private int current_year;
    /**
     * Shared filter state; the date handlers, the search paths and the page and tab listeners all
     * write into this one instance.
     */
    DateInfo mDateInfo;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // Returns false; the Toolbar set up in initViews supplies the title and back arrow
        // instead.
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getTitle());
        // Looked up by hand because this field has no @BindView.
        mRtMoneySwipe = findViewById(R.id.rt_money_swipe);
        mSearchScan.setVisibility(View.GONE);

        // The Toolbar becomes the action bar with its own title hidden, since mTvTitle already
        // shows the activity title.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);

        }
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnMoneyActivity.this.finish();
            }
        });
        // A refresh only posts the query event for the visible page, then hides the spinner after
        // a fixed 1000 ms, whether or not the data has arrived.
        mRtMoneySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (mVpReturnMoney.getCurrentItem() == 0) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                } else if (mVpReturnMoney.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));

                }
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRtMoneySwipe != null)
                            mRtMoneySwipe.setRefreshing(false);
                    }
                }, 1000);

            }
        });

        // Both dates start at today, so the first query covers a single day.
        mTvDateStart.setText(RxTimeTool.getCurrentDateTime("yyyy-MM-dd"));
        mTvDateEnd.setText(RxTimeTool.getCurrentDateTime("yyyy-MM-dd"));
        begin_year_format = RxTimeTool.getCurrentDateTime("yyyyMMdd");
        end_year_format = RxTimeTool.getCurrentDateTime("yyyyMMdd");
        // Starts with today as both bounds and the still-null orgNm.
        mDateInfo = new DateInfo(begin_year_format, end_year_format, orgNm);
        //默认时间
        current_year = RxTimeTool.getCurYear();
        // One wheel dialog, limited to the years 2019 through the current year, serves both date
        // rows.
        mRxDialogWheelYearMonthDay = ElvesRemind.DialogWheelYearMonthDay(ReturnMoneyActivity.this, 2019, current_year);
        setupViewPager(mVpReturnMoney);
        mTabsReturnMoney.setupWithViewPager(mVpReturnMoney);
        mTabsReturnMoney.setIndictorWidth(30);
    }

    /**
     * 日期选择与搜索
     *
     * @param view
     */
    @OnClick({R.id.rl_date_start, R.id.rl_date_end, R.id.txt_search})
    public void onViewClicked(View view) {
        // Each date case installs a fresh confirm listener before showing the dialog, so the
        // shared confirm button acts on whichever row opened it.
        switch (view.getId()) {
            //开始时间
            case R.id.rl_date_start:
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start date is accepted without comparing it to the end date;
                        // ordering is enforced only when an end date is confirmed and in
                        // checkForm.
                        begin_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();
                        mRxDialogWheelYearMonthDay.cancel();
                        //yyyyMMdd日期格式
                        begin_year_format = mRxDialogWheelYearMonthDay.getSelectorYear() + mRxDialogWheelYearMonthDay.getSelectorMonth() + mRxDialogWheelYearMonthDay.getSelectorDay();
                        mTvDateStart.setText(begin_year);
                        mDateInfo.setBegin_year(begin_year_format);
                        if (mVpReturnMoney.getCurrentItem() == 0) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                        } else if (mVpReturnMoney.getCurrentItem() == 1) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));
                        }
                        mRxDialogWheelYearMonthDay.cancel();
                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;
            //结束时间
            case R.id.rl_date_end:
                mRxDialogWheelYearMonthDay.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        end_year = mRxDialogWheelYearMonthDay.getSelectorYear() + "-" + mRxDialogWheelYearMonthDay.getSelectorMonth() + "-" + mRxDialogWheelYearMonthDay.getSelectorDay();
                        // Kept in a local so a rejected end date leaves end_year_format and
                        // mDateInfo unchanged.
                        String picked_format = mRxDialogWheelYearMonthDay.getSelectorYear() + mRxDialogWheelYearMonthDay.getSelectorMonth() + mRxDialogWheelYearMonthDay.getSelectorDay();

                        // An end date equal to the start date passes; an earlier one shows a toast
                        // and nothing is queried.
                        if (compareDate(begin_year_format, picked_format)) {
                            end_year_format = picked_format;
                            mTvDateEnd.setText(end_year);
                            mDateInfo.setEnd_year(end_year_format);
                            if (mVpReturnMoney.getCurrentItem() == 0) {
                                EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                            } else if (mVpReturnMoney.getCurrentItem() == 1) {
                                EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));
                            }
                        }
                        // The dialog closes whether or not the end date was accepted.
                        mRxDialogWheelYearMonthDay.cancel();

                    }
                });
                mRxDialogWheelYearMonthDay.show();
                break;
            //搜索按钮
            case R.id.txt_search:
                // The organization name is stored and the query posted only when the search text
                // is non-empty and the range is ordered.
                if (checkForm()) {
                    mDateInfo.setOrgNm(search_text);
                    if (mVpReturnMoney.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                    } else if (mVpReturnMoney.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 表单校验
     */
    private boolean checkForm() {
        // Side effect: stores the trimmed text in search_text before validating it.
        search_text = mSearchText.getText().toString().trim();
        if (RxDataTool.isEmpty(search_text)) {
            RxToast.error("搜索内容不能为空!");
            return false;
        } else if (begin_year_format.compareTo(end_year_format) > 0) {
            RxToast.error("开始日期不能大于结束日期");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 时间相比较
     */
    private boolean compareDate(String begin_year, String end_year) {
        // This ordering holds only while month and day come back as fixed-width text; equal values
        // count as valid.
        if (begin_year.compareTo(end_year) > 0) {
            RxToast.error("结束日期不能小于开始日期");
            return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        // The keyboard's search action runs the same validation and query as the search button.
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (checkForm()) {
                        mDateInfo.setOrgNm(search_text);
                        if (mVpReturnMoney.getCurrentItem() == 0) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                        } else if (mVpReturnMoney.getCurrentItem() == 1) {
                            EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    /**
     * Exposes the shared filter object; the page and tab listeners below also set its proType
     * through it.
     */
    public DateInfo getDateInfo() {
        return mDateInfo;
    }

    private void setupViewPager(ViewPager viewPager) {
        try {
            mPagerAdapter = new TabFragmentPagerAdapter(this);
            // Page 0 holds RtMoneyNoDirectFragment and page 1 RtMoneyDirectFragment; the event
            // codes and proType values below follow this order.
            mPagerAdapter.addTab(RtMoneyNoDirectFragment::newInstance, "查看下级");
            mPagerAdapter.addTab(RtMoneyDirectFragment::newInstance, "查看我的");
            // With two pages, a limit of 1 keeps both fragments alive while either is visible.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));

                        // Page 0 sets proType "2" and page 1 sets "1"; these values are written
                        // only on page or tab changes.
                        getDateInfo().setProType("2");
                    } else if (position == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));

                        getDateInfo().setProType("1");
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Repeats the page listener's event and proType logic for tab selection.
            mTabsReturnMoney.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    if (tab.getPosition() == 0) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_ONE));
                        getDateInfo().setProType("2");

                    } else if (tab.getPosition() == 1) {
                        EventBus.getDefault().post(new EventCenter<>(EventCode.RT_MONEY_TIME_QUERY_TWO));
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
            // Any setup exception is logged and swallowed, which can leave the pager without an
            // adapter.
            Log.i("MyException", "setupViewPager: " + e.getMessage());
        }
    }
}
