/*
 * Lets the user pick one or more activities to add to a merchant, leaving out those the merchant
 * already has. initViews reads the intent extras, and loadData prepares the list and sends a GET
 * for all activities. success filters the returned list and installs an adapter whose rows toggle
 * a selected flag. The confirm menu item gathers the selected rows into ACTIVITY_LIST and either
 * returns them as a result when IS_MODIFY is set or forwards them, with the incoming extras, to
 * NewActiviesActiviy. The menu and the response can arrive in either order, so menuItem is
 * null-checked before use.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.MultiActivityAdapter;
import com.zenvito.agent.merchant.widget.SpacesItemDecoration;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_picker_active)
public class AddActivitySelectActivity extends BaseActivity implements ISingleCallback {
    @BindView(R.id.picker_activity_recycleview)
    RecyclerView pickerActivityRecycleview;

    private MultiActivityAdapter multiActivityAdapter;
    private SinglePresenterImpl singlePresenter;
    /**
     * Filled on confirm with the rows whose positions are checked, then sent as ACTIVITY_LIST.
     */
    private List<AgentActivityResponse.ListBean> listBeanListPicker=new ArrayList<>();
    /**
     * Activities the merchant already has; any list entry whose activityId equals one of their
     * activeId values is left out.
     */
    private List<AgentMerchantReq.ActivityFeeBean> activityFee;
    /**
     * Parsed from the Current_Activity extra and handed to every adapter; it stays null when that
     * extra is empty.
     */
    private List<AgentActivityResponse.ListBean> currentActivityFeeBeans;
    private String current_activity;
    /**
     * True sends the choice back with setResult; false opens NewActiviesActiviy instead.
     */
    private boolean is_modify=false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Starts empty so that, without OLD_MERCHANT_REQ, success takes the branch with no
        // exclusions.
        if(activityFee==null){
            activityFee=new ArrayList<>();
        }
        // These two extras are only passed along on confirm; this screen does not read their
        // contents.
        agent_basic_and_fee_info = getIntent().getStringExtra("AGENT_BASIC_AND_FEE_INFO");
        old_merchant_req = getIntent().getStringExtra("OLD_MERCHANT_REQ");
        is_modify = getIntent().getBooleanExtra("IS_MODIFY", false);
        current_activity = getIntent().getStringExtra("Current_Activity");
        if(!TextUtils.isEmpty(current_activity)){
            currentActivityFeeBeans = JSON.parseArray(current_activity, AgentActivityResponse.ListBean.class);
        }

    }

    @Override
    protected void loadData() {

        singlePresenter = new SinglePresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(pickerActivityRecycleview.getContext());
        pickerActivityRecycleview.setLayoutManager(layoutManager);
        // This adapter is never attached to the RecyclerView, and success replaces it with one
        // that holds the filtered list. It keeps the confirm handler from dereferencing a null
        // adapter before data arrives.
        multiActivityAdapter = new MultiActivityAdapter(this, new ArrayList<>(),currentActivityFeeBeans);
        pickerActivityRecycleview.setHasFixedSize(true);
        pickerActivityRecycleview.addItemDecoration(new SpacesItemDecoration(5));


        // The presenter is built with this activity as callback, which supplies the URL from
        // getUrl and an empty parameter map; the answer comes back in success or error.
        singlePresenter.doRequest(true,HttpMethod.GET);

    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {

        return new WeakHashMap<>();
    }

    /**
     * Rows that are shown and can be selected. Their indices match the adapter positions and the
     * sparseBooleanArray keys, and the confirm handler relies on that.
     */
    private List<AgentActivityResponse.ListBean> filterListBean=new ArrayList<>();
    @Override
    public void success(String s) {
        // An empty or non-JSON answer leaves the screen unchanged, without showing the empty view.
        if(TextUtils.isEmpty(s)){
            return;
        }
        if(AppUtil.isJson(s)){
            JSONObject jsonObject = JSON.parseObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if(jsonArray!=null&&jsonArray.size()>0){
                String s1 = jsonArray.toString();
                List<AgentActivityResponse.ListBean> listBeen = JSON.parseArray(s1, AgentActivityResponse.ListBean.class);

                if(filterListBean!=null){
                    filterListBean.clear();
                }
                // When editing an existing merchant, its own activityFee list replaces the one set
                // in initViews; that list can be null, which also selects the plain branch.
                if(!TextUtils.isEmpty(old_merchant_req)){
                    AgentMerchantReq agentMerchantReq = JSON.parseObject(old_merchant_req, AgentMerchantReq.class);
                    activityFee = agentMerchantReq.getActivityFee();
                }

                // Both branches keep only entries with status "0", and this branch also drops
                // activities already on the merchant. Example: list A, B, C with statuses 0, 0, 1
                // and a merchant fee with activeId B leaves only A.
                if(activityFee!=null&&activityFee.size()>0){
                    // 去掉已添加过的活动
                    Observable.fromIterable(listBeen).filter(new Predicate<AgentActivityResponse.ListBean>() {
                        @Override
                        public boolean test(AgentActivityResponse.ListBean listBean) throws Exception {
                            for (int i = 0; i < activityFee.size(); i++) {
                                if(listBean.getActivityId().equals(activityFee.get(i).getActiveId())){
                                    return false;
                                }
                            }
                            return true;
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AgentActivityResponse.ListBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AgentActivityResponse.ListBean value) {
                            if("0".equals(value.getStatus())){
                                    filterListBean.add(value);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Same display step as the plain branch: show the rows and the confirm
                            // item, or else the empty view.
                            if(filterListBean!=null&&filterListBean.size()>0){
                                hideNoContentView();
                                if(menuItem!=null){
                                    menuItem.setVisible(true);
                                }
                                multiActivityAdapter = new MultiActivityAdapter(AddActivitySelectActivity.this, filterListBean,currentActivityFeeBeans);
                                pickerActivityRecycleview.setAdapter(multiActivityAdapter);
                                if(multiActivityAdapter!=null){
                                    multiActivityAdapter.setOnMultiSelectListener(new MultiActivityAdapter.OnMultiSelectListener() {
                                        @Override
                                        public void onMultiClick(int currentPosition, AgentActivityResponse.ListBean listBean) {
                                            LogUtils.e("currentPosition "+currentPosition);
                                            // Toggles the row. sparseBooleanArray.get returns
                                            // false for an unset key, so the first click on
                                            // position 2 stores true and a second click stores
                                            // false; notifyDataSetChanged then redraws every row.
                                            if(!multiActivityAdapter.sparseBooleanArray.get(currentPosition)){
                                                multiActivityAdapter.sparseBooleanArray.put(currentPosition,true);
                                                multiActivityAdapter.notifyDataSetChanged();
                                            }else{
                                                multiActivityAdapter.sparseBooleanArray.put(currentPosition,false);
                                                multiActivityAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            }else{
                                if(menuItem!=null){
                                    menuItem.setVisible(false);
                                }
                                showNoContentView("无活动记录");
                            }
                        }
                    });
                }else{

                    // No existing activities to exclude, so only the status filter applies.
                    for (int i = 0; i < listBeen.size(); i++) {
                        if("0".equals(listBeen.get(i).getStatus())){
                            filterListBean.add(listBeen.get(i));
                        }
                    }

                    if(filterListBean!=null&&filterListBean.size()>0){
                        hideNoContentView();
                        if(menuItem!=null){
                            menuItem.setVisible(true);
                        }
                        multiActivityAdapter = new MultiActivityAdapter(this, filterListBean,currentActivityFeeBeans);
                        pickerActivityRecycleview.setAdapter(multiActivityAdapter);
                        if(multiActivityAdapter!=null){
                            multiActivityAdapter.setOnMultiSelectListener(new MultiActivityAdapter.OnMultiSelectListener() {
                                @Override
                                public void onMultiClick(int currentPosition, AgentActivityResponse.ListBean listBean) {
                                    LogUtils.e("currentPosition "+currentPosition);
                                    if(!multiActivityAdapter.sparseBooleanArray.get(currentPosition)){
                                        multiActivityAdapter.sparseBooleanArray.put(currentPosition,true);
                                        multiActivityAdapter.notifyDataSetChanged();
                                    }else{
                                        multiActivityAdapter.sparseBooleanArray.put(currentPosition,false);
                                        multiActivityAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }else{
                        if(menuItem!=null){
                            menuItem.setVisible(false);
                        }
                        showNoContentView("无活动记录");
                    }
                }
            }else{
                // A missing or empty list array hides confirm and shows the empty view.
                if(menuItem!=null){
                    menuItem.setVisible(false);
                }
                showNoContentView("无活动记录");
            }

        }
    }

    @Override
    public void error(String s) {
        // Only the empty view is shown; the confirm item keeps whatever visibility it had.
        showNoContentView("无活动记录");
    }

    @Override
    public String getTAG() {
        return this.getClass().getName();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // 让菜单显示图标
        if (menu != null) {
            // Reflection on the menu class reaches a non-public setOptionalIconsVisible so
            // overflow items show icons; any failure is printed and the menu opens without icons.
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    private MenuItem menuItem;
    private String old_merchant_req;
    private String agent_basic_and_fee_info;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_active_picker,menu);
        // Kept in a field so success can show or hide confirm, depending on whether any rows
        // remain.
        menuItem = menu.findItem(R.id.menu_confirm);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SparseBooleanArray sparseBooleanArray = multiActivityAdapter.sparseBooleanArray;
                // Walks the positions of filterListBean and keeps each one marked true; before any
                // data arrives the list is empty and nothing is picked.
                for (int i = 0; i < filterListBean.size(); i++) {
                    if(sparseBooleanArray.get(i)){
                        AgentActivityResponse.ListBean listBean = filterListBean.get(i);
                        listBeanListPicker.add(listBean);
                    }
                }

               // With nothing picked, the cached fee info under TEMP_CACHE_FEE_INFO is blanked.
               if(listBeanListPicker!=null&&listBeanListPicker.size()==0){
                   SharedUtil.save("TEMP_CACHE_FEE_INFO","");
                }

                LogUtils.e("setOnMenuItemClickListener "+ JSON.toJSONString(listBeanListPicker));
                Bundle bundle = new Bundle();
                bundle.putString("AGENT_BASIC_AND_FEE_INFO",agent_basic_and_fee_info);
                if(!TextUtils.isEmpty(old_merchant_req)){
                    bundle.putString("OLD_MERCHANT_REQ",old_merchant_req);
                }


                // Always sent as a JSON array, which is "[]" when nothing was picked.
                bundle.putString("ACTIVITY_LIST",JSON.toJSONString(listBeanListPicker));
                if(is_modify){
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    AddActivitySelectActivity.this.finish();
                }else{
                    forward(NewActiviesActiviy.class,bundle);
                    AddActivitySelectActivity.this.finish();
                }

                // Returning false leaves the click open to the default menu handling as well.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/org/getAllActivity";
    }
}
