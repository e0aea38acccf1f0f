/*
 * Builds and fires one RestClient request per startRequest call and routes the outcome to an
 * IMvpCallBack. The single factory instance comes from getMvpModelFactory, which creates it lazily
 * on the first call through the holder. A successful response goes to the callback as the raw
 * response string. Errors are logged, and a 400300 error is broadcast on EventBus instead of
 * reaching the callback.
 */
package com.zenvito.agent.merchant.mvp;

import android.content.Context;

import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.orhanobut.logger.Logger;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class MvpModelFactory {
    private static MvpModelFactory mvpModelFactory;

    private MvpModelFactory(){}

    public static MvpModelFactory getMvpModelFactory(){
        return   MvpModelFactoryHolder.getInstance();
    }

    //采用非线程安全懒加载
    private static class MvpModelFactoryHolder{
        private static MvpModelFactory getInstance(){
            if (mvpModelFactory == null){
                mvpModelFactory = new MvpModelFactory();
            }
            return mvpModelFactory;
        }
    }

    /**
     * params must not be null, because its reqJSON entry is read as the string body; when that
     * entry is missing the body is null. With isLoader false, no Context is given to the loader.
     */
    public <T extends Object> void startRequest(HttpMethod httpMethod, Context context,boolean isLoader,String url, WeakHashMap<String ,Object> params, final IMvpCallBack<T> iMvpCallBack){
        RestClient restClient = RestClient.builder()
                .url(url)
                .params(params)
                .string((String) params.get("reqJSON"))
                .loader(isLoader? context:null)
                .success(new ISuccess(){
                    @Override
                    public void onSuccess(String response) {
                        iMvpCallBack.success((T) response);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        Logger.e(getClass().getName(),msg);
                        // Code 400300 goes only to EventBus as a token_fail_code event, so the
                        // caller's error callback never sees it.
                        if ("400300".equals(code)){
                            EventBus.getDefault().post(new EventCenter<String>(EventCode.token_fail_code,msg));
                        }else{
                            iMvpCallBack.error(code,msg);
                        }
                    }
                })
                .build();

        // Any HttpMethod other than the five checked here falls through to PUT.
        if (httpMethod == HttpMethod.GET){
            restClient.get();
        }else if (httpMethod == HttpMethod.POST){
            restClient.post();
        }else if (httpMethod == HttpMethod.DELETE){
            restClient.delete();
        }else if (httpMethod == HttpMethod.POST_FORM){
            restClient.postForm();
        }else if (httpMethod == HttpMethod.POST_STRING){
            restClient.postString();
        }else{
            restClient.put();
        }

    }
}
