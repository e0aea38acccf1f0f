/*
 * Merchant management menu. The simple-auth item fetches a token and a bizId, runs the OCR flow
 * with the token, and on a pass requests the audit result for that bizId. When the result key is
 * 000000 it forwards the result's ext text to SimpleMerchantAuthBasicActivity. The query item
 * opens MerchantQueryActivity directly. Failures along the chain appear as error toasts.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.driverocr.IOcrResultCallBack;
import com.zenvito.agent.driverocr.OrcSDK;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.widget.AgentMenuItemView;
import com.zenvito.agent.merchant.widget.MenuItemView;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;

import java.util.WeakHashMap;

/**
 * Describe:商户管理页面
 */
@Layout(layoutId = R.layout.activity_merchant_manager)
public class MerchantManagerActivity extends BaseActivity {

    /**
     * 简易认证;
     */
    @BindView(R.id.merchant_manager_simple_menu)
    MenuItemView merchantManagerSimpleMenu;
    /**
     * 标准认证;
     */
    @BindView(R.id.merchant_manager_standard_menu)
    MenuItemView merchantManagerStandardMenu;
    /**
     * 商户查询;
     */
    @BindView(R.id.merchant_manager_query_menu)
    AgentMenuItemView merchantManagerQueryMenu;
    /**
     * Bound to its view, but given no click handler in this class.
     */
    @BindView(R.id.merchant_manager_modify_menu)
    MenuItemView merchantManagerModifyMenu;
    /**
     * 终端信息;
     */
    @BindView(R.id.merchant_manager_terminal_menu)
    MenuItemView merchantManagerTerminalMenu;

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.merchant_manager_simple_menu)
    public void goToSimpleAuth(){
        // Sends a GET with an empty parameter map. The response's ext object supplies both the OCR
        // token and the bizId used later.
        RestClient.builder()
                .loader(this)
                .url("/auth/getRealPersonalAuthToken")
                .params(new WeakHashMap<String, Object>())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject object = JSON.parseObject(response);
                        // A response without ext is treated as a failure and shows its msg. Only
                        // ext carries the token and bizId, so nothing further can run without it.
                        final JSONObject extObject = object.getJSONObject("ext");
                        if (extObject == null) {
                            RxToast.error(object.getString("msg"));
                            return;
                        }
                        final String token = extObject.getString("token");
                        final String bizId = extObject.getString("bizId");
                        // bizId is captured here so the pass callback looks up the result for this
                        // same token request.
                        OrcSDK.startOrc(MerchantManagerActivity.this,token,new IOcrResultCallBack() {
                            @Override
                            public void ocrPass() {
                                // Only a pass leads to the second request; the not-pass and error
                                // callbacks just show their message.
                                getOrcAuditResult(bizId);
                            }

                            @Override
                            public void orcNotPass(String message) {
                                RxToast.error(message);
                            }

                            @Override
                            public void orcError(String message) {
                                RxToast.error(message);
                            }
                        });
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        RxToast.error(msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * 根据 bizId 获取ocr审核结果
     */
    private void getOrcAuditResult(String bizId){
        // The bizId from the token response is the only parameter and identifies which OCR run to
        // look up.
        final WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("bizId",bizId);
        RestClient.builder()
                .url("/auth/getRealPersonalAuthResult")
                .params(params)
                .loader(this)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("getOrcAuditResult=>",response);
                        final JSONObject object = JSON.parseObject(response);
                        final String key = object.getString("key");
                        final String msg = object.getString("msg");
                        // A key of 000000 marks success; any other key shows msg instead. The
                        // whole ext value is passed on unparsed, as a string under ID_INFO.
                        if ("000000".equals(key)) {
                            final String idInfo = object.getString("ext");
                            Bundle bundle = new Bundle();
                            bundle.putString("ID_INFO",idInfo);
                            forward(SimpleMerchantAuthBasicActivity.class,bundle);
                        }else {
                            RxToast.error(msg);
                        }
                    }
                })
                .build()
                .get();
    }

    @OnClick(R.id.merchant_manager_query_menu)
    public void goToMerchantQuery(){
        // Opens the query screen with no extras.
        forward(MerchantQueryActivity.class);
    }

    @OnClick(R.id.merchant_manager_standard_menu)
    public void goToStandardAuth(){

    }
}
