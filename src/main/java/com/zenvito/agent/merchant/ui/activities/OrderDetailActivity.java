/*
 * Shows one transaction's sales slip, requested from "/order/tradeDetail" using the "mercId" and
 * "orderId" extras as mercId and orderNumber. loadData creates the presenter and sends the
 * request. success parses the whole response into OrderDetailInfo, and initView writes each
 * labelled value into its TextView and loads the photo with Glide. An empty response or any error
 * shows the "签购单查询失败" message instead. onStart scrolls the slip back to its top, and the confirm
 * button closes the screen with a slide animation.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.OrderDetailInfo;
import com.zenvito.agent.merchant.model.SaleRemarkInfo;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.TextHelper;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.WeakHashMap;

/**
 * 签购信息
 *
 */
@Layout(layoutId = R.layout.activity_saleip)
public class OrderDetailActivity extends BaseActivity implements ISingleCallback {
    /**
     * 商户名称
     */
    @BindView(R.id.order_merchantName)
    TextView orderMerchantName;
   /**
    * 商户编码
    */
    @BindView(R.id.order_merchantNo)
    TextView orderMerchantNo;
    /**
     * 终端编号
     */
    @BindView(R.id.order_terminalNo)
    TextView orderTerminalNo;
    /**
     * 交易类型
     */
    @BindView(R.id.order_trade_type)
    TextView orderTradeType;
    /**
     * 日期 时间
     */
    @BindView(R.id.order_card_time)
    TextView orderCardTime;
    /**
     * 发卡行
     */
    @BindView(R.id.order_bankName)
    TextView orderBankName;
    /**
     * 接收机构
     */
    @BindView(R.id.order_receiver_org)
    TextView orderReceiverOrg;
    /**
     * 卡号
     */
    @BindView(R.id.order_cardNo)
    TextView orderCardNo;
    /**
     * 批次号
     */
    @BindView(R.id.order_batchNo)
    TextView orderBatchNo;
    /**
     * 终端流水号
     */
    @BindView(R.id.order_terminal_runningNo)
    TextView orderTerminalRunningNo;
    /**
     * 授权码
     */
    @BindView(R.id.order_authCode)
    TextView orderAuthCode;
    /**
     * 参考号
     */
    @BindView(R.id.order_referenceNo)
    TextView orderReferenceNo;
    /**
     * 日期 时间
     */
    @BindView(R.id.order_time)
    TextView orderTime;
    /**
     * 总金额
     */
    @BindView(R.id.order_amount)
    TextView orderAmount;
    /**
     * 操作员
     */
    @BindView(R.id.order_operatorId)
    TextView orderOperatorId;
    /**
     * 用户图片
     */
    @BindView(R.id.order_user_image)
    ImageView orderUserImage;
    /**
     * 确认按钮
     */
    @BindView(R.id.order_saleip_btn_next)
    Button orderSaleipBtnNext;
    /**
     * 底部按钮
     */
    @BindView(R.id.order_saleip_btn)
    FrameLayout orderSaleipBtn;

    @BindView(R.id.sale_scroller)
    ScrollView saleScroller;

    /**
     * Both stay null when there is no intent, and are then sent as null values.
     */
    private String mercId;
    private String orderId;

    private SinglePresenterImpl singlePresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (null != intent) {
            mercId = intent.getStringExtra("mercId");
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.POST);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so the scroll runs after the pending layout pass, when the content height is
        // known.
        saleScroller.post(new Runnable() {
            @Override
            public void run() {
                saleScroller.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("mercId", mercId);
        params.put("orderNumber", orderId);
        return params;
    }

    @Override
    public void success(String response) {
        if (!TextUtils.isEmpty(response)) {
            // The detail fields sit at the top level of the response, not under a wrapper key.
            OrderDetailInfo orderDetailInfo = JSON.parseObject(response, OrderDetailInfo.class);
            if (null != orderDetailInfo) {
                hideNoContentView();
                initView(orderDetailInfo);
            }
        } else {
            showNoContentView("签购单查询失败");
        }
    }

    @Override
    public void error(String message) {
        showNoContentView("签购单查询失败");
    }

    private void initView(OrderDetailInfo orderDetailInfo) {
        orderDetailInfo.getBankCode();
        int tradeAmt = orderDetailInfo.getTradeAmt();
        orderDetailInfo.getMemberTermSn();
        String image = orderDetailInfo.getImage();
        orderDetailInfo.getTradeArrivalType();
        orderDetailInfo.getTradeNo();
        orderDetailInfo.getMerchant();
        String tradePan = orderDetailInfo.getTradePan();
        String remarks = orderDetailInfo.getRemarks();
        String orgName = orderDetailInfo.getOrgName();
        orderDetailInfo.getLogNo();
        String returnSn = orderDetailInfo.getReturnSn();
        orderDetailInfo.getMerchantSn();
        // 日期
        String createTime = orderDetailInfo.getCreateTime();
        //备注
        SaleRemarkInfo remarkInfo = JSON.parseObject(remarks, SaleRemarkInfo.class);

        //金额
        TextHelper.setText(orderAmount, "RMB:" + AppUtil.fenToYuan(tradeAmt));
        //终端编号
        TextHelper.setText(orderTerminalNo, "终端编号:" + orderDetailInfo.getTermSnBound());
        //商户名称
        TextHelper.setText(orderMerchantName, "商户名称:" + orderDetailInfo.getMerchantNameBound());
        //卡号
        TextHelper.setText(orderCardNo, tradePan);
        //收单机构
        TextHelper.setText(orderReceiverOrg, "收单机构:" + orgName);
        //照片
        Glide.with(this).
                load("/download/" + image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(orderUserImage);
        //交易类型
        TextHelper.setText(orderTradeType, "交易类型:消费");
        //日期时间
        TextHelper.setText(orderTime, "日期时间: " + createTime);
        //商户号
        TextHelper.setText(orderMerchantNo, "商户编号:" + orderDetailInfo.getMerchantSnBound());
        //流水号
        TextHelper.setText(orderTerminalRunningNo, "终端流水号:" + orderDetailInfo.getTradeNo());
        //批次号
        TextHelper.setText(orderBatchNo, "批次号:" + orderDetailInfo.getBatNo());
        //授权码
        TextHelper.setText(orderAuthCode, "授权码:" + (TextUtils.isEmpty(orderDetailInfo.getAuthCode()) ? "" : orderDetailInfo.getAuthCode()));
        //操作员
        TextHelper.setText(orderOperatorId, "操作员:");
        //参考号
        TextHelper.setText(orderReferenceNo, "参考号:" + returnSn);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getUrl() {
        return "/order/tradeDetail";
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @OnClick(R.id.order_saleip_btn_next)
    public void onConfirm() {
        // overridePendingTransition must follow finish to replace the default exit animation with
        // a slide.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
