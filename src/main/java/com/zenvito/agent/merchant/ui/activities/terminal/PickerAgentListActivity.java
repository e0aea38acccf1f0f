/*
 * Shows a list of agents fetched from the server and returns the one the user taps to the calling
 * screen. loadData builds the presenter, list and adapter, then starts a GET request with this
 * activity as the callback. getUrl and getParams_2 supply the path and an empty parameter map.
 * success fills the adapter or shows the empty message, and error shows that same message. Tapping
 * a row puts its orgId in the result intent with RESULT_OK and closes the screen.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentQueryResponse;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.PickerAgentAdapter;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.garvoza.jingling.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_picker_agent)
public class PickerAgentListActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.picker_agent_recycleview)
    RecyclerView pickerAgentRecycleview;
    private PickerAgentAdapter pickerAgentAdapter;
    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // The presenter holds this activity as its ISingleCallback, so the URL, parameters,
        // context and result handling all come from the methods below.
        singlePresenter = new SinglePresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(pickerAgentRecycleview.getContext());
        pickerAgentRecycleview.setLayoutManager(layoutManager);
        pickerAgentRecycleview.setHasFixedSize(true);
        pickerAgentRecycleview.addItemDecoration(new SpacesItemDecoration(6));
        pickerAgentAdapter = new PickerAgentAdapter(this, R.layout.layout_item_picker_agent, new ArrayList<>());
        pickerAgentRecycleview.setAdapter(pickerAgentAdapter);
        singlePresenter.doRequest(true, HttpMethod.GET);
        pickerAgentAdapter.setOnPickerSelectListener(new PickerAgentAdapter.OnPickerSelectListener() {
            @Override
            public void click(String orgId) {
                // A caller that started this screen for a result reads the chosen id from the
                // "orgId" extra.
                Intent intent= new Intent();
                intent.putExtra("orgId", orgId);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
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
            JSONObject object = JSON.parseObject(result);
            // The response must be a JSON object with a "list" array; the array is turned back
            // into text and parsed into AgentQueryResponse objects.
            String listStr = object.getJSONArray("list").toString();
            List<AgentQueryResponse> objects = JSON.parseArray(listStr, AgentQueryResponse.class);
            // A null or empty list shows the no-agents message; a blank result string skips both
            // branches and leaves the screen unchanged.
            if (objects != null && objects.size() > 0) {
                hideNoContentView();
                pickerAgentAdapter.update(objects);
            } else {
                showNoContentView("无代理商");
            }
        }
    }

    @Override
    public void error(String responseString) {
        // Any request failure looks the same to the user as an empty agent list.
        showNoContentView("无代理商");
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/org/orgQuery";
    }
}
