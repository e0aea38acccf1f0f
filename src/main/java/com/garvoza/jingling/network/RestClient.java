/*
 * Sends one configured HTTP call through a shared OkHttp client. RestClientBuilder supplies the
 * fixed fields, and a public verb method then calls request(). That method signals the start to
 * IRequest, shows a dialog or loader when a Context is given, reads the stored TOKEN and UID, and
 * builds the request for that method. Every built request carries a UID header and a TOKEN derived
 * from the stored token, a per-call random key and a public key. POST, PUT and the raw-string
 * bodies hold fastjson data encrypted with that random key. The call is enqueued with
 * RequestCallbacks, which gets the caller's handlers and the same key.
 */
package com.garvoza.jingling.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.ui.loader.ElvesLoader;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.IFailure;
import com.garvoza.jingling.network.callback.IRequest;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.callback.RequestCallbacks;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.NetworkUtils;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;
import com.garvoza.jingling.network.utils.CXAESUtil;
import com.garvoza.jingling.network.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public final class RestClient {
    // Path relative to ResourceProvider.BASE_URL; every branch of request() prefixes it with that
    // base.
    private final String URL;
    // Query string for GET, form fields for POST_FORM, and JSON for POST, PUT and DELETE;
    // POST_STRING and PUT_RAW ignore it.
    private final WeakHashMap<String, Object> PARAMS;
    private final IRequest REQUEST;
    private final String DOWNLOAD_DIR;
    private final String EXTENSION;
    private final String NAME;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    private final RequestBody BODY;
    private final File FILE;
    // May be null; then neither the connectivity dialog nor the loader is shown, but the call is
    // still sent.
    private final Context CONTEXT;
    // Prebuilt JSON string sent by postString() and putString() instead of PARAMS.
    private final String REQ_JSON;
    // Content type of every body built here except the POST_FORM form body.
    public static final MediaType JSONS = MediaType.parse("application/json; charset=utf-8");
    // Taken once from Eleves when the class loads and shared by all instances, so its settings
    // apply to every call.
    private static final OkHttpClient okHttpClient = Eleves.getOkHttpClient();
    // Public key passed in when calculating the TOKEN header
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaOgHJjtuCil/4cqtdHHhQa+d63Arq5pnaFc0y6oEDyGe56EOtFzUJPEOWnRn+pljo3m7sIBB+YtoJe9zWLZHoRqyavrf+3PrhfKI1HzFL/tr4Pa3943Qnbvzup73jYnP5Y91m6Z2sy6SCbsfNzJK7YxC8JDikEwPBOtgwG4TZ2wIDAQAB";

    // Package-private, so instances come from builder(); every field is final and set only here.
    RestClient(String url,
               WeakHashMap<String, Object> params,
               String download_dir,
               String extension,
               String name,
               IRequest request,
               ISuccess success,
               IFailure failure,
               IError error,
               RequestBody body, File file, Context context, String reqJson) {
        this.URL = url;
        this.PARAMS = params;
        this.DOWNLOAD_DIR = download_dir;
        this.EXTENSION = extension;
        this.NAME = name;
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.BODY = body;
        this.FILE = file;
        this.CONTEXT = context;
        this. REQ_JSON= reqJson;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    // Runs in this order: notify REQUEST, handle connectivity and the loader, read the stored
    // TOKEN and UID, build the request for the chosen method with UID and TOKEN headers, then
    // enqueue it. Each public verb method is a thin entry point into this.
    private void request(final HttpMethod method) {
        if (REQUEST != null) {
            REQUEST.onRequestStart();
        }

        // The offline dialog does not stop anything; the request is still built and enqueued
        // below.
        if (CONTEXT != null) {
            if (!NetworkUtils.isConnected(CONTEXT)) {
                ElvesRemind.DialogSure(CONTEXT, "提示", "您的网络不稳定,请检查网络后重试！");
            } else {

                ElvesLoader.loadingHttp(CONTEXT);
            }
        }
        okhttp3.Request request = null;

        // Both fall back to an empty string when nothing is stored, so the UID header and the
        // token input are never null.
        String token = SharedUtil.read("TOKEN", "");
        String uid = SharedUtil.read("UID", "");
        Map<String, String> header = new HashMap<>();

        // A fresh key per call encrypts the body, feeds the TOKEN calculation and is passed to
        // RequestCallbacks, so one call's body, header and callback share the same value.
        String randomKey = AppUtil.getRandomString();
        // The server key from the settings, when set, stands in for the constant in every TOKEN below.
        String PUBLIC_KEY = TextUtils.isEmpty(ResourceProvider.SERVER_PUBLIC_KEY) ? RestClient.PUBLIC_KEY : ResourceProvider.SERVER_PUBLIC_KEY;

        switch (method) {
            case GET:

                // With URL "/list" and no params, the request goes to BASE_URL + "/list?", while
                // the log line drops the "?". With params, AppUtil.buildMap's result is appended
                // after the "?".
                String sources = "";
                if (PARAMS.size() > 0) {
                    sources = AppUtil.buildMap(PARAMS);
                }
                request = new okhttp3.Request.Builder()
                        .url(ResourceProvider.BASE_URL + URL + "?" + sources)
                        .get()
                        .header("UID", uid)
                        .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                        .build();

                LogUtils.e("ReClient GetURL ==>" + URL + (!TextUtils.isEmpty(sources) ? "?" : "") + sources);

                break;
            case POST:
                // PARAMS becomes JSON, is encrypted with randomKey and is sent as a one-field JSON
                // object under "data"; an exception in this block is only printed.
                try {
                    Map<String, String> postMap = new HashMap<>();
                    String encryRes = CXAESUtil.encrypt(randomKey, JSON.toJSONString(PARAMS));
                    postMap.put("data", encryRes);

                    RequestBody postBody = RequestBody.create(JSONS, JSON.toJSONString(postMap));

                    request = new okhttp3.Request.Builder()
                            .url(ResourceProvider.BASE_URL + URL)
                            .header("UID", uid)
                            .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                            .post(postBody)
                            .build();
                    LogUtils.e("ReClient POST ==>" + URL + " ==>JSON " + JSON.toJSONString(PARAMS));
                    LogUtils.e("ReClient POST encrypt  ==>" + URL + " ==>JSON " + JSON.toJSONString(postMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case POST_FORM:

                // Each parameter goes out as a plain, unencrypted form field. Every value must be
                // a String because of the cast, and an empty map gives an empty form body.
                FormBody.Builder formBodys = new FormBody.Builder();
                if (!PARAMS.isEmpty()) {
                    for (String key : PARAMS.keySet()) {
                        formBodys.add(key, (String) PARAMS.get(key));
                    }
                }
                RequestBody formBody = formBodys.build();
                request = new okhttp3.Request.Builder()
                        .url(ResourceProvider.BASE_URL + URL)
                        .header("UID", uid)
                        .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                        .post(formBody)
                        .build();

                LogUtils.e("ReClient POST_FORM ==>" + URL + " ==>JSON " + JSON.toJSONString(PARAMS));

                break;
            case POST_STRING:
            case PUT_RAW:
                try {
                    // Encrypts the caller's JSON string as given; PARAMS is ignored here.
                    // postString() and putString() have already rejected a null or empty string.
                    String params1 = REQ_JSON;
                    String encryRes1 = CXAESUtil.encrypt(randomKey, params1);

                    Map<String, String> postMap = new HashMap<>();
                    postMap.put("data", encryRes1);
                    RequestBody postBody = RequestBody.create(JSONS, JSON.toJSONString(postMap));

                    request = new okhttp3.Request.Builder()
                            .url(ResourceProvider.BASE_URL + URL)
                            .header("UID", uid)
                            .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                            .method(method == HttpMethod.PUT_RAW ? "PUT" : "POST", postBody)
                            .build();
                    LogUtils.e("ReClient POST ==>" + URL + " ==>JSON " + REQ_JSON);
                    LogUtils.e("ReClient POST encrypt  ==>" + URL + " ==>JSON " + JSON.toJSONString(postMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same encryption and "data" wrapping as POST, sent with PUT; the plain JSON is logged
            // before encryption.
            case PUT:

                LogUtils.e("ReClient PUT ==>" + URL + " ==>JSON " + JSON.toJSONString(PARAMS));

                try {

                    Map<String, String> postMap = new HashMap<>();
                    String encryRes = CXAESUtil.encrypt(randomKey, JSON.toJSONString(PARAMS));
                    postMap.put("data", encryRes);
                    RequestBody putBody = RequestBody.create(JSONS, JSON.toJSONString(postMap));

                    request = new okhttp3.Request.Builder()
                            .url(ResourceProvider.BASE_URL + URL)
                            .header("UID", uid)
                            .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                            .put(putBody)
                            .build();

                    LogUtils.e("ReClient PUT  encrypt  ==>" + URL + " ==>JSON " + JSON.toJSONString(postMap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DELETE:


                // Unlike POST and PUT, the DELETE body is PARAMS as plain JSON, neither encrypted
                // nor wrapped in "data".
                RequestBody delBody = RequestBody.create(JSONS, JSON.toJSONString(PARAMS));

                request = new okhttp3.Request.Builder()
                        .url(ResourceProvider.BASE_URL + URL)
                        .header("UID", uid)
                        .header("TOKEN", AppUtil.calculateToken(token, randomKey, PUBLIC_KEY))
                        .delete(delBody)
                        .build();
                break;
            default:
                break;
        }
        // Runs asynchronously on the shared client; results reach REQUEST, SUCCESS, FAILURE and
        // ERROR through RequestCallbacks.
        Call call = okHttpClient.newCall(request);

        if (call != null) {
            call.enqueue(getRequestCallback(randomKey));
        }

    }

    // Builds a new callback for each call, carrying the caller's handlers and this call's random
    // key.
    private Callback getRequestCallback(String ranKey) {
        return new RequestCallbacks(
                REQUEST,
                SUCCESS,
                FAILURE,
                ERROR, ranKey);
    }

    public final void get() {
        request(HttpMethod.GET);
    }

    public final void post() {

        request(HttpMethod.POST);
    }

    public final void postForm() {

        request(HttpMethod.POST_FORM);
    }

    // The check runs before request(), so a null or empty REQ_JSON throws here without calling
    // onRequestStart or showing the loader.
    public final void postString() {

        if (TextUtils.isEmpty(REQ_JSON)) {
            throw new RuntimeException("Request Json  must not have null!");
        }

        request(HttpMethod.POST_STRING);
    }

    public final void put() {

        request(HttpMethod.PUT);
    }

    public final void putString() {

        if (TextUtils.isEmpty(REQ_JSON)) {
            throw new RuntimeException("Request Json  must not have null!");
        }

        request(HttpMethod.PUT_RAW);
    }

    public final void delete() {

        request(HttpMethod.DELETE);
    }

    public final void upload() {
        request(HttpMethod.UPLOAD);
    }

}
