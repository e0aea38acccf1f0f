/*
 * Runs two independent requests for one view through the shared MvpModelFactory and sends each
 * result to its own view slot. doRequest1 uses getUrlOne and getParamsOne and reports to
 * successOne or errorOne. doRequest2 uses getUrlTwo and getParamsTwo and reports to successTwo or
 * errorTwo. Either can be called alone or both together, and nothing orders or links their
 * responses. Each request is skipped when the base presenter reports no attached view.
 */
package com.zenvito.agent.merchant.mvp.presenter;

import android.text.TextUtils;

import com.zenvito.agent.merchant.mvp.IMvpCallBack;
import com.zenvito.agent.merchant.mvp.MvpModelFactory;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.garvoza.jingling.network.HttpMethod;

public class DoublePresenterImpl extends IDoubleBasePresenter<IDoubleCallBack> {

    private IDoubleCallBack mICallback;


    public DoublePresenterImpl(IDoubleCallBack mICallback) {
        super(mICallback);
        this.mICallback = mICallback;
    }

    public void doRequest1(boolean loader, HttpMethod httpMethod){
        if (!isViewAttach()){}
        else{
            MvpModelFactory.getMvpModelFactory().startRequest(httpMethod, mICallback.getIContext(),loader, mICallback.getUrlOne(), mICallback.getParamsOne(),new IMvpCallBack<String>() {

                @Override
                public void success(String result) {
                    LogUtils.d(getClass().getName(), result);
                    // A null or empty body counts as failure and goes to errorOne with a fixed
                    // unknown-failure message, so successOne always gets non-empty text.
                    if (!TextUtils.isEmpty(result)) {
                        mICallback.successOne(result);
                    } else {
                        mICallback.errorOne("失败,原因未知");
                    }
                }

                @Override
                public void error(String code, String msg) {
                    LogUtils.d(getClass().getName(), msg);
                    // Errors with code 400300 never arrive here, because MvpModelFactory sends
                    // them to EventBus instead.
                    mICallback.errorOne(msg);
                }
            });
        }
    }

    public void doRequest2(boolean loader, HttpMethod httpMethod){
        if (!isViewAttach()){}
        else{
            MvpModelFactory.getMvpModelFactory().startRequest(httpMethod, mICallback.getIContext(),loader, mICallback.getUrlTwo(), mICallback.getParamsTwo(),new IMvpCallBack<String>() {

                @Override
                public void success(String result) {
                    LogUtils.d(getClass().getName(), result);
                    // The same empty-body rule applies here: errorTwo gets the fixed message, and
                    // successTwo receives only non-empty text.
                    if (!TextUtils.isEmpty(result)) {
                        mICallback.successTwo(result);
                    } else {
                        mICallback.errorTwo("失败,原因未知");
                    }
                }

                @Override
                public void error(String code, String msg) {
                    LogUtils.d(getClass().getName(), msg);
                    mICallback.errorTwo(msg);
                }
            });
        }
    }
}
