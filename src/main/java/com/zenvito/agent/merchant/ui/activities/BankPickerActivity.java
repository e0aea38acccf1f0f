/*
 * Lets the user pick a bank and returns it to the caller. loadData fetches the list from
 * /bas/banks. success parses it into BankInfo rows, stores the raw JSON in shared preferences and
 * shows the rows. A row tap sends the chosen BankInfo back under the "bankInfo" extra with
 * RESULT_OK. A search view in the options menu filters the full list held in bankInfos in memory
 * without a new request, and clearing the query restores that list.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.BankListAdapter;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.SideLetterBar;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Description：银行选择
 */
@Layout(layoutId = R.layout.activity_bank_city)
public class BankPickerActivity extends BaseActivity implements ISingleCallback {

    @BindView(R.id.listview_all_city)
    RecyclerView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    @BindView(R.id.bank_city_content_layout)
    RelativeLayout bankCityContentLayout;

    private SinglePresenterImpl singlePresenter;
    private BankListAdapter bankListAdapter;

    private LinearLayoutManager linearLayoutManager;

    private SearchView mSearchView;
    private String queryKeyWords;
    /**
     * Holds the full, unfiltered list from the last successful response and stays null until then.
     * Searches always filter this list, never an earlier result, so successive queries do not
     * narrow each other.
     */
    private List<BankInfo> bankInfos;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        bankListAdapter = new BankListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(listviewAllCity.getContext());

        listviewAllCity.setLayoutManager(linearLayoutManager);
        listviewAllCity.setAdapter(bankListAdapter);

    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.GET);
        // The listener is set on the adapter created in initViews, so initViews must have run
        // first. finish closes the picker right after the result is set.
        bankListAdapter.setOnBankClickListener(new BankListAdapter.OnBankClickListener() {
            @Override
            public void bankClick(BankInfo bankInfo) {
                Intent intent = new Intent();
                intent.putExtra("bankInfo", bankInfo);
                //返回选中的银行
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        return new WeakHashMap<>();
    }

    @Override
    public void success(String result) {
        if (!TextUtils.isEmpty(result)) {
            bankInfos = JSON.parseArray(result, BankInfo.class);
            //保存银行列表数据到SharedPreferences中

            SharedUtil.save(ResourceProvider.SP_APP_BANK_LIST_JSON, result);
            // The raw JSON is saved before this check, so an empty list still overwrites the
            // stored copy.
            if (bankInfos != null && bankInfos.size() > 0) {
                bankListAdapter.setBankInfoList(bankInfos);
                hideNoContentView();
            } else {
                showNoContentView("");
            }

        }
    }

    @Override
    public void error(String error) {
        showNoContentView("");
    }

    private void initQuery() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a hint and leaves the current list unchanged.
                if (TextUtils.isEmpty(query)) {
                    showSnackBar("请输入查询总行");
                } else {
                    queryKeyWords = query;
                    //查询搜索
                    getQueryBankList(queryKeyWords);
                }
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is toggled on every submit, empty or not. Returning true marks the
                // submit as handled, so the SearchView skips its default action.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text hides the empty view and shows the full list again.
                if (TextUtils.isEmpty(newText)) {
                    hideNoContentView();
                    if (bankInfos != null && bankInfos.size() > 0) {
                        bankListAdapter.setBankInfoList(bankInfos);
                    }
                }

                // Returning false lets the SearchView keep its default behaviour for text changes.
                return false;
            }
        });
        //初始化搜索监听
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search field hides any empty view left from an earlier search.
                hideNoContentView();
            }
        });
    }

    private void getQueryBankList(String bankName) {
        List<BankInfo> bankSubInfos;
        // If the list never loaded or is empty, the search does nothing and the screen stays as it
        // was.
        if (bankInfos != null && bankInfos.size() > 0) {
            bankSubInfos = new ArrayList<>();
            for (int i = 0; i < bankInfos.size(); i++) {
                // Matching is a case-sensitive substring test. For example, the query "Bank" keeps
                // a row named "City Bank" but not "city bank".
                if (bankInfos.get(i).getBankName().contains(bankName)) {
                    bankSubInfos.add(bankInfos.get(i));
                }
            }
            LogUtils.e("bankSubInfos == 》" + bankSubInfos.size());
            if (bankSubInfos.size() > 0) {
                hideNoContentView();
                bankListAdapter.setBankInfoList(bankSubInfos);
            } else {
                showNoContentView("无");
            }
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // The reflective call is made only for a menu whose class simple name is MenuBuilder, and
        // it makes overflow items show their icons. Any reflection failure is printed and the menu
        // opens as usual.
        if (menu != null && menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            Method method;
            try {
                method = menu.getClass().getDeclaredMethod(
                        "setOptionalIconsVisible", boolean.class);
                method.setAccessible(true);
                //利用反射执行setOptionalIconsVisible方法使菜单项显示图标
                method.invoke(menu, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sub_bank_menu_layout, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // mSearchView exists only once the menu is inflated, so initQuery must run after this
        // assignment and cannot run from initViews.
        mSearchView = (SearchView) MenuItemCompat.getActionView(item);
        initQuery();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/bas/banks";
    }
}
