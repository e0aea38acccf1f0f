/*
 * Binds every view field of the sales slip screen by id and attaches a click listener that calls
 * onConfirm on the confirm button. unbind nulls those fields and detaches the listener, and may
 * run only once.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvito.agent.merchant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled on unbind; a null value marks this binding as already
     * cleared.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the confirm button.
     */
    private View orderSaleipBtnNextView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Without an explicit root, the whole window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The quoted text names
        // the field in the exception thrown when the view is missing or has the wrong type.
        target.orderMerchantName = Utils.findRequiredViewAsType(source, R.id.order_merchantName, "field 'orderMerchantName'", TextView.class);
        target.orderMerchantNo = Utils.findRequiredViewAsType(source, R.id.order_merchantNo, "field 'orderMerchantNo'", TextView.class);
        target.orderTerminalNo = Utils.findRequiredViewAsType(source, R.id.order_terminalNo, "field 'orderTerminalNo'", TextView.class);
        target.orderBankName = Utils.findRequiredViewAsType(source, R.id.order_bankName, "field 'orderBankName'", TextView.class);
        target.orderReceiverOrg = Utils.findRequiredViewAsType(source, R.id.order_receiver_org, "field 'orderReceiverOrg'", TextView.class);
        target.orderCardNo = Utils.findRequiredViewAsType(source, R.id.order_cardNo, "field 'orderCardNo'", TextView.class);
        target.orderBatchNo = Utils.findRequiredViewAsType(source, R.id.order_batchNo, "field 'orderBatchNo'", TextView.class);
        target.orderTerminalRunningNo = Utils.findRequiredViewAsType(source, R.id.order_terminal_runningNo, "field 'orderTerminalRunningNo'", TextView.class);
        target.orderAuthCode = Utils.findRequiredViewAsType(source, R.id.order_authCode, "field 'orderAuthCode'", TextView.class);
        target.orderReferenceNo = Utils.findRequiredViewAsType(source, R.id.order_referenceNo, "field 'orderReferenceNo'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
        target.orderUserImage = Utils.findRequiredViewAsType(source, R.id.order_user_image, "field 'orderUserImage'", ImageView.class);
        // The confirm button is found and cast in two steps because the same view also receives
        // the click listener. Its message names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.order_saleip_btn_next, "field 'orderSaleipBtnNext' and method 'onConfirm'");
        target.orderSaleipBtnNext = Utils.castView(view, R.id.order_saleip_btn_next, "field 'orderSaleipBtnNext'", Button.class);
        orderSaleipBtnNextView = view;
        // The debouncing listener drops a repeated click arriving before the previous one is
        // handled, so a double tap does not call onConfirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it and call onConfirm.
                target.onConfirm();
            }
        });
        target.orderSaleipBtn = Utils.findRequiredViewAsType(source, R.id.order_saleip_btn, "field 'orderSaleipBtn'", FrameLayout.class);
        target.orderTradeType = Utils.findRequiredViewAsType(source, R.id.order_trade_type, "field 'orderTradeType'", TextView.class);
        target.orderCardTime = Utils.findRequiredViewAsType(source, R.id.order_card_time, "field 'orderCardTime'", TextView.class);
        target.orderOperatorId = Utils.findRequiredViewAsType(source, R.id.order_operatorId, "field 'orderOperatorId'", TextView.class);
        target.saleScroller = Utils.findRequiredViewAsType(source, R.id.sale_scroller, "field 'saleScroller'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderMerchantName = null;
        target.orderMerchantNo = null;
        target.orderTerminalNo = null;
        target.orderBankName = null;
        target.orderReceiverOrg = null;
        target.orderCardNo = null;
        target.orderBatchNo = null;
        target.orderTerminalRunningNo = null;
        target.orderAuthCode = null;
        target.orderReferenceNo = null;
        target.orderTime = null;
        target.orderAmount = null;
        target.orderUserImage = null;
        target.orderSaleipBtnNext = null;
        target.orderSaleipBtn = null;
        target.orderTradeType = null;
        target.orderCardTime = null;
        target.orderOperatorId = null;
        target.saleScroller = null;

        // The listener captures the activity, so it is removed here along with the stored view.
        orderSaleipBtnNextView.setOnClickListener(null);
        orderSaleipBtnNextView = null;
    }
}
