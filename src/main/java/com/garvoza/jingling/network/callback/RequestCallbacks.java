/*
 * Turns the outcome of one OkHttp call into a call on the app's own callback interfaces. OkHttp
 * runs onResponse and onFailure off the main thread, and every path ends in post, either directly
 * or through fail, which moves the work onto the Eleves main-thread Handler. Eleves.init must
 * therefore have run first, and RANDOM_KEY must be the key that encrypted this answer's data.
 */
package com.garvoza.jingling.network.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.utils.CXAESUtil;
import com.garvoza.jingling.network.utils.LogUtils;
import com.zenvito.agent.ui.loader.ElvesLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the answer of one call: {"key", "msg", "data"}, where data is encrypted with the call's
 * random key. Key "000000" goes to ISuccess with the decrypted data, any other key to
 * IError(key, msg); no answer or an HTTP error status goes to IFailure, or to IError when no
 * IFailure is set. The callbacks run on the main thread, after the loading dialog is closed.
 */
public final class RequestCallbacks implements Callback {
    /**
     * Only an exact match counts. A missing key reads as null, fails equals, and takes the IError
     * branch with a null code.
     */
    private static final String SUCCESS_KEY = "000000";

    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final String RANDOM_KEY;

    public RequestCallbacks(IRequest request, ISuccess success, IFailure failure, IError error, String randomKey) {
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.RANDOM_KEY = randomKey;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final int code = response.code();
        // An HTTP error status skips the body: its code and reason phrase go to fail. close()
        // releases the connection, because the body is never read.
        if (!response.isSuccessful()) {
            fail(String.valueOf(code), response.message());
            response.close();
            return;
        }
        try {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            String body = response.body().string();
            LogUtils.e("RequestCallbacks ==>" + call.request().url() + " ==> " + body);
            JSONObject object = JSON.parseObject(body);
            final String key = object.getString("key");
            final String msg = object.getString("msg");
            if (SUCCESS_KEY.equals(key)) {
                String data = object.getString("data");
                // Empty or missing data skips decryption. Otherwise a wrong key or damaged text
                // throws, nothing is posted, and the catch below reports a failure.
                final String payload = TextUtils.isEmpty(data) ? "" : CXAESUtil.decrypt(RANDOM_KEY, data);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (SUCCESS != null) {
                            SUCCESS.onSuccess(payload);
                        }
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (ERROR != null) {
                            ERROR.onError(key, msg);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Parse and decrypt errors land here with a 2xx status, so IError can receive a
            // success code such as "200".
            e.printStackTrace();
            fail(String.valueOf(code), e.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // With no answer at all, IError (when it is the one called) receives code "-1".
        fail("-1", e.getMessage());
    }

    /**
     * IFailure takes priority: when both are set, code and msg are dropped. When neither is set
     * nothing is called, though post still stops the loader.
     */
    private void fail(final String code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                if (FAILURE != null) {
                    FAILURE.onFailure();
                } else if (ERROR != null) {
                    ERROR.onError(code, msg);
                }
            }
        });
    }

    /**
     * The loader is stopped even when the callback does nothing, so a dialog opened through
     * RestClientBuilder.loader closes on every outcome. Eleves.getHandler() is null until
     * Eleves.init runs.
     */
    private void post(final Runnable callback) {
        Eleves.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ElvesLoader.stopLoading();
                callback.run();
            }
        });
    }
}
