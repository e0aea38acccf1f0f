/*
 * Lets the user pick a bank sub-branch and returns it to the calling screen. The bank and region
 * arrive as intent extras and go into both requests: the first, started in loadData, carries only
 * those values, while a submitted search adds the typed sub-branch name. The list from the first
 * load is kept, so clearing the search text restores it without a new request. Tapping a row ends
 * the activity with RESULT_OK and the chosen BankSubInfo under "subBank".
 */
package com.zenvito.agent.merchant.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.BankSubInfo;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.SubBankListAdapter;
import com.zenvito.agent.merchant.widget.SideLetterBar;
import com.garvoza.jingling.network.HttpMethod;

import java.lang.reflect.Method;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_sub_bank)
public class SubBankPickerActivity extends BaseActivity implements IDoubleCallBack {

    @BindView(R.id.sub_bank_toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview_all_city)
    RecyclerView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;

    private LinearLayoutManager linearLayoutManager;
    private SubBankListAdapter bankListAdapter;
    /**
     * Sent as "id" in both requests; it stays 0, and the three strings stay null, when the intent
     * carries no extras.
     */
    private int bankId;
    private String bankName;
    private String provCode;
    private String cityCode;
    private SearchView mSearchView;
    /**
     * Last submitted search text, sent as subBranchName; it is set only on a non-empty submit.
     */
    private String queryKeyWords;
    /**
     * Created in loadData with this activity as its callback; the search listener uses it to send
     * the second request.
     */
    private DoublePresenterImpl doublePresenter;
    private List<BankSubInfo> allSubBankInfos;//首次加载的全部支行

    @Override
    protected void initViews(Bundle savedInstanceState) {
        sideLetterBar.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(listviewAllCity.getContext());
        bankListAdapter = new SubBankListAdapter(this);
        listviewAllCity.setLayoutManager(linearLayoutManager);
        listviewAllCity.setAdapter(bankListAdapter);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityCode = extras.getString("cityCode");
            provCode = extras.getString("provCode");
            bankName = extras.getString("bankName");
            bankId = extras.getInt("id");
        }
        bankListAdapter.setOnBankClickListener(new SubBankListAdapter.OnBankClickListener() {
            @Override
            public void bankClick(BankSubInfo bankSubInfo) {
                Intent intent=new Intent();
                // putExtra accepts this object only because BankSubInfo is Parcelable or
                // Serializable.
                intent.putExtra("subBank",bankSubInfo);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        doublePresenter = new DoublePresenterImpl(this);
        // First request: the unfiltered sub-branch list for the bank and region from the extras,
        // sent as GET.
        doublePresenter.doRequest1(true, HttpMethod.GET);
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // The keys are string literals, which stay strongly reachable as interned constants, so
        // the WeakHashMap does not drop these entries.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", bankId);
        params.put("bankName", bankName);
        params.put("provCode", provCode);
        params.put("cityCode", cityCode);
        return params;
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("bankName", bankName);
        // The only difference from the first parameter set: the search text, null until a search
        // is submitted.
        params.put("subBranchName", queryKeyWords);
        params.put("id", bankId);
        params.put("provCode", provCode);
        params.put("cityCode", cityCode);
        return params;
    }

    @Override
    public void successOne(String result) {
        initSubBankInfo(result);
    }

    /**
     * An empty result string changes nothing on screen; a null or empty parsed list shows the
     * no-content view and keeps the earlier allSubBankInfos.
     */
    private void initSubBankInfo(String result) {
        if (!TextUtils.isEmpty(result)) {
            List<BankSubInfo> bankSubInfoList = JSON.parseArray(result, BankSubInfo.class);
            if (bankSubInfoList != null && bankSubInfoList.size() > 0) {
                // Saved only from this first load, so search results never replace the list that a
                // cleared search restores.
                allSubBankInfos = bankSubInfoList;
                bankListAdapter.setBankInfoList(bankSubInfoList);
            } else {
                showNoContentView("");
            }
        }
    }

    @Override
    public void successTwo(String result) {
        // Same parsing as the first load but without saving the list, so the full list survives a
        // search.
        if (!TextUtils.isEmpty(result)) {
            List<BankSubInfo> bankSubInfoList = JSON.parseArray(result, BankSubInfo.class);
            if (bankSubInfoList != null && bankSubInfoList.size() > 0) {
                bankListAdapter.setBankInfoList(bankSubInfoList);
            } else {
                showNoContentView("");
            }
        }
    }

    @Override
    public void errorOne(String result) {
        // Either request failing shows the no-content view and leaves the adapter unchanged.
        showNoContentView("");
    }

    @Override
    public void errorTwo(String result) {
        showNoContentView("");
    }


    /**
     * Needs mSearchView, so it runs from onCreateOptionsMenu right after the action view is taken
     * from the menu item.
     */
    private void initQuery() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a hint and keeps the last query; a non-empty one is
                // stored before the request so getParamsTwo sends it.
                if (TextUtils.isEmpty(query)) {
                    showSnackBar("请输入查询支行");
                } else {
                    queryKeyWords = query;
                    doublePresenter.doRequest2(true, HttpMethod.GET);
                }
                // The keyboard is toggled on every submit, empty or not, and returning true marks
                // the submit as handled.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text hides the no-content view and shows the full list again.
                if (TextUtils.isEmpty(newText)) {
                    hideNoContentView();
                    if (allSubBankInfos != null) {
                        bankListAdapter.setBankInfoList(allSubBankInfos);
                    }
                }
                // Returning false leaves default handling to the SearchView; typing text sends no
                // request until submit.
                return false;
            }
        });
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the search field hides any no-content view left from an earlier failed
                // or empty search.
                hideNoContentView();
            }
        });
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Only MenuBuilder has setOptionalIconsVisible; calling it through reflection makes
        // overflow items show their icons. If the call fails, the error is printed and the menu
        // opens without icons.
        if (menu != null && menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sub_bank_menu_layout, menu);
        final MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The cast fails if the menu layout declares a view other than a support SearchView for
        // menu_search.
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        initQuery();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Both URLs are the same path; the two requests differ only in their parameters.
        return "/bas/sub_branches";
    }

    @Override
    public String getUrlTwo() {
        return "/bas/sub_branches";
    }
}
