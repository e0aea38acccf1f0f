/*
 * Lists payment orders with a fixed footer row after the last order. getItemViewType marks the
 * last position as the footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only order rows. An order row shows time, a colored success or failure
 * status, amount, payment type, settlement type, bank icon and bank name with the card's last four
 * digits. Tapping a successful order opens a detail screen with the order as JSON; tapping any
 * other order shows a toast.
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.BankCode;
import com.zenvito.agent.merchant.model.NewOrderResponse;
import com.zenvito.agent.merchant.ui.activities.UnionPayDetailActivity;
import com.garvoza.jingling.network.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class NewOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for an order row.
     */
    private static final int NORMAL_ITEM = 0;
    /**
     * View type for the footer that is always last.
     */
    private static final int BOTTOM_TIP = 1;

    private Context context;
    /**
     * Starts empty so getItemCount works before any data is set.
     */
    private List<NewOrderResponse> orderList;

    public NewOrderListAdapter(Context context) {
        this.context = context;
         orderList = new ArrayList<>();
    }
    /**
     * The adapter keeps the caller's list object, so a later addOrderList appends into that same
     * list.
     */
    public void setOrderList(List<NewOrderResponse> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }
    /**
     * Appends a page to the current list and redraws every row.
     */
    public void addOrderList(List<NewOrderResponse> orderList) {
        this.orderList.addAll(orderList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than NORMAL_ITEM gets the footer layout.
        if (viewType == NORMAL_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_new_order, parent
                    , false);
            return new NewOrderListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_has_bottom, parent
                    , false);
            return new BottomViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind.
        if (holder instanceof NewOrderListViewHolder) {
            final String bnkAbb=orderList.get(position).getBnkAbb();
            final String tradeTime=orderList.get(position).getTradeTime();
            //填写时间，
            ((NewOrderListViewHolder) holder).itemNewOrderTvPayTime.setText(tradeTime);
            //填写交易状态
            final String tradeResult=orderList.get(position).getTradeState();
            // Any state other than "SUCCESS", null included, is shown as failed.
            if ("SUCCESS".equals(tradeResult)) {

                // Span 5 to 9 colors only the last four characters, the result after the
                // five-character "交易状态:" prefix.
                SpannableString pay_status = new SpannableString("交易状态:交易成功");
                pay_status.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color
                                .limegreen)),
                        5, 9,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayStatus.setText(pay_status);

                //填写金额
                String tradeAmtStr=orderList.get(position).getTradeAmt().toString();
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayAmount.setText(AppUtil.addZero(tradeAmtStr));

                ((NewOrderListViewHolder) holder).itemNewOrderTvPayAmount.setTextColor(context.getResources().getColor(R.color.black));

            } else {
                // Same span range as the success case, with a different color, and the amount is
                // drawn in another color too.
                SpannableString pay_status = new SpannableString("交易状态:交易失败");
                pay_status.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color
                                .balance_color3)),
                        5, 9,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayStatus.setText(pay_status);

                //填写金额
                String tradeAmtStr=orderList.get(position).getTradeAmt().toString();
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayAmount.setText(AppUtil.addZero
                        (tradeAmtStr));

                ((NewOrderListViewHolder) holder).itemNewOrderTvPayAmount.setTextColor(
                        context.getResources().getColor(R.color.balance_color4));


            }

            //填写支付类型
            final String txnType=orderList.get(position).getTxnType();
            orderList.get(position).getTxnType();
            // A type other than these three clears the text.
            if ("SD".equals(txnType)) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayType.setText("POS收单");
            } else if ("Y3".equals(txnType)) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayType.setText("银联闪付");
            } else if ("SD_QUICKPASS".equals(txnType)) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayType.setText("小额双免");
            } else {
                ((NewOrderListViewHolder) holder).itemNewOrderTvPayType.setText("");
            }



            //填写结算方式
            if ("1".equals(orderList.get(position).getBizType())) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvCollectionType.setText("T+1");
            } else if ("2".equals(orderList.get(position).getBizType())) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvCollectionType.setText("秒到");
            } else if ("3".equals(orderList.get(position).getBizType())) {
                ((NewOrderListViewHolder) holder).itemNewOrderTvCollectionType.setText("服务费");
            } else {
                ((NewOrderListViewHolder) holder).itemNewOrderTvCollectionType.setText("");
            }

            //选择银行图片
            final BankCode bank = BankCode.getBank(TextUtils.isEmpty(bnkAbb) ? "OTHER" : bnkAbb);
            // A null bank leaves the icon as it was; an empty abbreviation is looked up as
            // "OTHER".
            if (bank != null) {

                ((NewOrderListViewHolder) holder).itemNewOrderIconBank.setImageResource(bank.getIcon());
            }

            //填写银行卡名，添加后四位
            String cardNo=orderList.get(position).getCardNo();
            // An empty card number clears the bank name text.
            if(!TextUtils.isEmpty(cardNo)){
                // Keeps the last four characters; for "6222001234" this gives "1234".
                String cardNo04=cardNo.substring(cardNo.length()-4);

                // A null bank name becomes empty, so the text is " (1234)" rather than "null
                // (1234)".
                String bnkName = orderList.get(position).getBnkName();
                ((NewOrderListViewHolder) holder).itemNewOrderTvBankName.setText((bnkName == null ? "" : bnkName) + " (" + cardNo04 + ")");
            } else {
                ((NewOrderListViewHolder) holder).itemNewOrderTvBankName.setText("");
            }

            //设置点击事件跳转到详情页

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                   // tradeResult and position were captured at bind time, so the click acts on the
                   // order this row showed then.
                   if("SUCCESS".equals(tradeResult)){
                       Intent intent = new Intent(context, UnionPayDetailActivity.class);
                       // The whole order object is serialized with fastjson and passed under
                       // "orderInfo".
                       intent.putExtra("orderInfo", JSON.toJSONString(orderList.get(position)));
                       context.startActivity(intent);

                   }else{
                       Toast.makeText(context,"失败订单不可查看",Toast.LENGTH_SHORT).show();
                   }


                }
            });
        }

    }
    @Override
    public int getItemCount() {
        // One extra row for the footer; an empty list still shows the footer alone.
        return orderList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 orders the count is 4, so position 3 is
        // BOTTOM_TIP.
        if (position + 1 == getItemCount()) {
            return BOTTOM_TIP;
        }
        return NORMAL_ITEM;
    }

    /*
     *
     * 正常显示the view holder
     * */

    class NewOrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_new_order_icon_bank)
        ImageView itemNewOrderIconBank;
        @BindView(R.id.item_new_order_tv_bank_name)
        TextView itemNewOrderTvBankName;
        @BindView(R.id.item_new_order_tv_collection_type)
        TextView itemNewOrderTvCollectionType;
        @BindView(R.id.item_new_order_tv_pay_type)
        TextView itemNewOrderTvPayType;
        @BindView(R.id.item_new_order_tv_pay_status)
        TextView itemNewOrderTvPayStatus;
        @BindView(R.id.item_new_order_tv_pay_time)
        TextView itemNewOrderTvPayTime;
        @BindView(R.id.item_new_order_tv_pay_amount)
        TextView itemNewOrderTvPayAmount;

        public NewOrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven @BindView fields through the generated binding.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * 显示没有更多的view holder
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the footer layout only; no fields are bound.
         */
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
