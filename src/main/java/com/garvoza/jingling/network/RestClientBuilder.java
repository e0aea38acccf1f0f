package com.garvoza.jingling.network;

import android.content.Context;

import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.IFailure;
import com.garvoza.jingling.network.callback.IRequest;
import com.garvoza.jingling.network.callback.ISuccess;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * Collects the parts of one request; build() hands them to RestClient. Parts never set stay null,
 * except the params, which start as an empty map (RestClient.request reads their size).
 */
public final class RestClientBuilder {
    private String mUrl = null;
    private WeakHashMap<String, Object> mParams = new WeakHashMap<>();
    private String mDownloadDir = null;
    private String mExtension = null;
    private String mName = null;
    private IRequest mIRequest = null;
    private ISuccess mISuccess = null;
    private IFailure mIFailure = null;
    private IError mIError = null;
    private RequestBody mBody = null;
    private File mFile = null;
    private Context mContext = null;
    private String mReqJson = null;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder params(WeakHashMap<String, Object> params) {
        this.mParams = params;
        return this;
    }

    // Raw JSON body sent by postString().
    public final RestClientBuilder string(String json) {
        this.mReqJson = json;
        return this;
    }

    // A context shows the loading dialog while the call runs; null shows none.
    public final RestClientBuilder loader(Context context) {
        this.mContext = context;
        return this;
    }

    public final RestClientBuilder success(ISuccess iSuccess) {
        this.mISuccess = iSuccess;
        return this;
    }

    public final RestClientBuilder error(IError iError) {
        this.mIError = iError;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, mParams, mDownloadDir, mExtension, mName,
                mIRequest, mISuccess, mIFailure, mIError, mBody, mFile, mContext, mReqJson);
    }
}
