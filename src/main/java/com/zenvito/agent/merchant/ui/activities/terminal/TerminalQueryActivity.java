/*
 * A screen that looks up terminals by serial number and lists the matches. The serial is typed
 * into the search box or filled in from a scanner activity's result. Pressing the keyboard's
 * search action or the search text runs checkForm, which stores the trimmed input, and then asks
 * the presenter for a POST request. The activity is that presenter's callback: getUrl and
 * getParams_2 describe the request, and success or error receive the outcome. success parses the
 * reply's "list" array into TerminalInfo objects and either shows them in the RecyclerView or
 * shows an empty-state message.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.TerminalInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.ActivityScanerCode;
import com.zenvito.agent.merchant.ui.adapter.TerminalQueryAdapter;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_terminal_query)
public class TerminalQueryActivity extends BaseActivity implements ISingleCallback {

    @BindView(R.id.search_scan)
    ImageView mSearchScan;
    @BindView(R.id.search_text)
    EditText mSearchText;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rv_terminal_list)
    RecyclerView mRvTerminalList;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private SinglePresenterImpl mSinglePresenter;
    /**
     * Written only by checkForm and read by getParams_2, so a request always carries the last
     * input that passed validation.
     */
    private String mSearch_content;
    private TerminalQueryAdapter mTerminalQueryAdapter;
    /**
     * success reassigns this field to the freshly parsed list, so the list first given to the
     * adapter is no longer the one held here; the adapter is refreshed through update instead.
     */
    private List<TerminalInfo> mTerminalInfos = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenter = new SinglePresenterImpl(this);
        mSearchText.setHint("请输入终端序列号，必填");
        mSearchScan.setVisibility(View.VISIBLE);
        mTvTitle.setText(getTitle());
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);// 去除默认Title显示
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true); // 显示Home
            actionBar.setDisplayHomeAsUpEnabled(true);//显示返回键
            actionBar.setDisplayUseLogoEnabled(false);//隐藏Title左侧金刚图标
        }
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSinglePresenter = new SinglePresenterImpl(this);
        // The adapter starts on the empty list and gets its data only through update in success.
        mTerminalQueryAdapter = new TerminalQueryAdapter(this, R.layout.item_terminal_info, mTerminalInfos);
        mRvTerminalList.setLayoutManager(new LinearLayoutManager(this));
        mRvTerminalList.setHasFixedSize(true);
        mRvTerminalList.setAdapter(mTerminalQueryAdapter);
        // Until the first query the list stays hidden and a prompt to enter a serial is shown in
        // its place.
        mRvTerminalList.setVisibility(View.GONE);
        showNoContentView("请输入终端序列号查询");
    }

    @Override
    protected void loadData() {
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action of the soft keyboard submits; other editor actions are
                // ignored.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (checkForm()) mSinglePresenter.doRequest(true, HttpMethod.POST);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @OnClick({R.id.txt_search, R.id.search_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_scan:
                // The scanned code arrives later in onActivityResult under the same request code.
                forwardForResult(ActivityScanerCode.class, ResourceProvider.SCAN_RESULT_CODE);
                break;
            case R.id.txt_search:
                // Same submit path as the keyboard search action, so both are validated
                // identically.
                if (checkForm()) mSinglePresenter.doRequest(true, HttpMethod.POST);
                break;
        }
    }

    private boolean checkForm() {
        // Trimming first means input made only of spaces counts as empty and is rejected.
        mSearch_content = mSearchText.getText().toString().trim();
        if (RxDataTool.isEmpty(mSearch_content)) {
            RxToast.error("请输入终端序列号");
            return false;
        }
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        // The activity sets up its own toolbar in initViews, so the base class's default title bar
        // is turned off.
        return false;
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/terminal/query";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The serial goes to the server under the key "trmSn".
        params.put("trmSn", mSearch_content);
        return params;
    }

    @Override
    public void success(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        // Each call replaces the previous results instead of appending to them.
        mTerminalInfos = JSON.parseArray(jsonObject.getString("list"), TerminalInfo.class);
        // A reply with an empty array takes this branch, hides the list and shows a "no data"
        // message.
        if (RxDataTool.isEmpty(mTerminalInfos)) {
            showNoContentView("暂无数据");
            getContentView().setText("暂无数据");
            mRvTerminalList.setVisibility(View.GONE);
        } else {
            mRvTerminalList.setVisibility(View.VISIBLE);
            hideNoContentView();
            mTerminalQueryAdapter.update(mTerminalInfos);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the scanner returns no intent, the search box is left unchanged.
        if (data != null) {
            if (resultCode == RESULT_OK && requestCode == ResourceProvider.SCAN_RESULT_CODE) {
                String result = data.getStringExtra("result");
                // This only fills the box; the search still has to be submitted by the user.
                mSearchText.setText(result);
            }
        }

    }

    @Override
    public void error(String msg) {
        // Failures only show a toast; the list and placeholder keep their previous state.
        RxToast.error(msg);
    }
}
