/*
 * Shows each terminal purchase order with its number, order time, terminal type, activity name,
 * quantity and status. From a row the user can confirm receipt or open the order's detail screen.
 * Confirming goes through a confirmation dialog to ConfirmReceiving, which POSTs the purchaseId to
 * /terminal/purchase/receipt. On success, ConfirmReceiving rewrites the status text and hides the
 * button on the same holder; the PurchaseNoteInfo in the list is not changed. The detail screen is
 * PurchaseNoteDetailActivity, which receives purchaseId as an int extra.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.PurchaseNoteInfo;
import com.zenvito.agent.merchant.ui.activities.terminal.PurchaseNoteDetailActivity;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxTimeTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;

import java.util.List;
import java.util.WeakHashMap;

public class PurchaseNoteAdapter extends AbstractRecycleAdapter<PurchaseNoteInfo> {
    public PurchaseNoteAdapter(Context context, int layoutResId, List<PurchaseNoteInfo> mDatas) {
        super(context, layoutResId, mDatas);
    }

    @Override
    public void convert(final RecycleViewHolder holder, final PurchaseNoteInfo purchaseNoteInfo) {
        holder.setText(R.id.tv_purchase_query_num, purchaseNoteInfo.getPurchaseNo());
        // The order time is formatted through RxTimeTool.getDate01 with the pattern "yyyy-MM-dd
        // HH:mm".
        holder.setText(R.id.tv_purchase_order_time, "下单时间: " + RxTimeTool.getDate01(purchaseNoteInfo.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // Only "1" gives MPOS. Every other value, null included, shows traditional POS.
        if ("1".equals(purchaseNoteInfo.getTerminalType())) {
            holder.setText(R.id.tv_terminal_type, "终端类型: MPOS");
        } else {
            holder.setText(R.id.tv_terminal_type, "终端类型: 传统POS");
        }
        holder.setText(R.id.tv_activity_name, "活动名称: " + purchaseNoteInfo.getActivityName());
        holder.setText(R.id.tv_purchase_num, "采购数量: " + purchaseNoteInfo.getPurchaseCount());
        // A switch on a String throws NullPointerException for a null status. Only "3" (shipped)
        // shows the confirm-receipt button. "4" and "8" both read as completed. A status outside
        // the listed cases changes neither the text nor the button.
        switch (purchaseNoteInfo.getStatus()) {
            case "0":
                holder.setText(R.id.tv_item_status, "状态: 审核中");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
            case "1":
                holder.setText(R.id.tv_item_status, "状态: 待付款");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
            case "2":
                holder.setText(R.id.tv_item_status, "状态: 备货中");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
            case "3":
                holder.setText(R.id.tv_item_status, "状态: 已发货");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.VISIBLE);
                break;
            case "4":
                holder.setText(R.id.tv_item_status, "状态: 订单完成");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
            case "8":
                holder.setText(R.id.tv_item_status, "状态: 订单完成");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
            case "9":
                holder.setText(R.id.tv_item_status, "状态: 订单关闭");
                holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);
                break;
        }
        // Listeners are replaced on every bind, so the captured purchaseNoteInfo and holder are
        // always those of the current item.
        holder.getView(R.id.tv_comfim_receiving).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm action sends the request and then closes the dialog held in
                // ElvesRemind.rxDialogSureCancel. Cancelling does neither.
                ElvesRemind.DialogSureCancel(mContext, "提示", "是否确认收货？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The holder is passed along so that the success callback can update this
                        // row directly, without rebinding.
                        ConfirmReceiving(purchaseNoteInfo.getPurchaseId(), holder);
                        ElvesRemind.rxDialogSureCancel.cancel();
                    }
                });


            }
        });
        holder.getView(R.id.tv_query_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, PurchaseNoteDetailActivity.class);
                intent.putExtra("purchaseId", purchaseNoteInfo.getPurchaseId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Sends the receipt confirmation as a POST with a single "purchaseId" parameter. The row is
     * changed only on success.
     */
    private void ConfirmReceiving(int purchaseId, final RecycleViewHolder holder) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("purchaseId", purchaseId);
        RestClient.builder()
                .params(map)
                .url("/terminal/purchase/receipt")
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        // On failure the server's message is shown as an error toast, and the row
                        // keeps its shipped state and button.
                        RxToast.error(msg);
                    }
                })
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response body is parsed as JSON and its "msg" field is shown. The
                        // row is then set to match status "4": completed text, button hidden.
                        RxToast.success(JSON.parseObject(response).getString("msg"));

                        holder.setText(R.id.tv_item_status, "状态: 订单完成");
                        holder.getView(R.id.tv_comfim_receiving).setVisibility(View.GONE);

                    }
                })
                .build()
                .post();

    }
}
