/*
 * Sends one request for an ISingleCallback view through MvpModelFactory, taking the URL and params
 * from the view and reporting back through its success or error. The request starts only while
 * isViewAttach is true; otherwise doRequest does nothing.
 */
package com.zenvito.agent.merchant.mvp.presenter;

import android.text.TextUtils;

import com.zenvito.agent.merchant.mvp.IMvpCallBack;
import com.zenvito.agent.merchant.mvp.MvpModelFactory;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.garvoza.jingling.network.HttpMethod;

public class SinglePresenterImpl extends ISingleBasePresenter<ISingleCallback> {

    private ISingleCallback mICallback;

    public SinglePresenterImpl(ISingleCallback mICallback) {
        super(mICallback);
        this.mICallback = mICallback;
    }

    public  void doRequest(boolean loader, HttpMethod httpMethod){
        if (!isViewAttach()){}
        else{
            MvpModelFactory.getMvpModelFactory().startRequest(httpMethod, mICallback.getIContext(),loader, mICallback.getUrl(), mICallback.getParams_2(),new IMvpCallBack<String>() {

                @Override
                public void success(String result) {
                    LogUtils.d(getClass().getName(), result);
                    // A null or empty body goes to error with a fixed unknown-failure message, so
                    // success always receives non-empty text.
                    if (!TextUtils.isEmpty(result)) {
                        mICallback.success(result);
                    } else {
                        mICallback.error("失败,原因未知");
                    }
                }

                @Override
                public void error(String code, String msg) {
                    LogUtils.d(getClass().getName(), msg);
                    mICallback.error(msg);
                }
            });
        }
    }

}
