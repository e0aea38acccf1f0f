/*
 * Acts as the ISingleCallback for a SinglePresenterImpl created in loadData. The presenter reads
 * the "/account/note" path and an empty parameter map from this fragment, and reports back through
 * success or error.
 */
package com.zenvito.agent.merchant.ui.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.util.RxToast;

import java.util.WeakHashMap;

@Layout(layoutId = R.layout.fragment_notify)
public class MyTaskFragment extends BaseFragment implements ISingleCallback {
    private SinglePresenterImpl mSinglePresenter;

    @Override
    protected void loadData() {
        mSinglePresenter = new SinglePresenterImpl(this);
    }

    @Override
    public void success(String dataJson) {
        // Only the "list" field of the JSON reply is read, and it is only logged.
        LogUtils.e("task_info==>", JSON.parseObject(dataJson).getString("list"));
    }

    @Override
    public void error(String errorMsg) {
        RxToast.error(errorMsg);
    }

    @Override
    public Context getIContext() {
        return getActivity();
    }

    @Override
    public String getUrl() {
        return "/account/note";
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        return new WeakHashMap<>();
    }
}
