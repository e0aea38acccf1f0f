/*
 * Shows the details of one card payment order, which arrives in the intent as a JSON string and is
 * parsed into a NewOrderResponse. initViews is the only entry point, and it fills every label in
 * one pass: transaction and settlement codes become fixed Chinese labels, the amount collected is
 * the trade amount minus the fee, the bank line ends in the card's last four digits, and a bank
 * icon is drawn beside it. loadData does nothing, because all the data comes from the intent.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.BankCode;
import com.zenvito.agent.merchant.model.NewOrderResponse;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;

@Layout(layoutId = R.layout.activity_detail_union_pay)
public class UnionPayDetailActivity extends BaseActivity {

    @BindView(R.id.union_pay_detail_tv_bankname)
    TextView unionPayDetailTvBankname;//银行名称
    @BindView(R.id.union_pay_detail_tv_amount)
    TextView unionPayDetailTvAmount;//交易金额

    @BindView(R.id.order_detail_tv_collection_type)
    TextView orderDetailTvCollectionType;//收款类型
    @BindView(R.id.order_detail_tv_pay_type)
    TextView orderDetailTvPayType;//支付类型
    @BindView(R.id.union_pay_detail_tv_card)
    TextView unionPayDetailTvCard;//收款卡号

    @BindView(R.id.union_pay_detail_tv_fee_amount)
    TextView unionPayDetailTvFeeAmount;//手续费金额
    @BindView(R.id.union_pay_detail_tv_trade_fee_amount)
    TextView unionPayDetailTvTradeFeeAmount;//交易手续费
    @BindView(R.id.union_pay_detail_tv_service_fee_amount)
    TextView unionPayDetailTvServiceFeeAmount;//服务手续费
    @BindView(R.id.union_pay_detail_tv_collect_amount)
    TextView unionPayDetailTvCollectAmount;//收款金额
    @BindView(R.id.union_pay_detail_tv_time)
    TextView unionPayDetailTvTime;//交易时间
    /**
     * Left empty: the screen makes no request of its own.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Runs after the view fields are bound, since initView writes to all of them.
        initView();

    }

    private void initView() {
        // The launching screen must put the order JSON under the key "orderInfo".
        String orderInfo = getIntent().getStringExtra("orderInfo");
        final NewOrderResponse newOrderResponse = JSON.parseObject(orderInfo, NewOrderResponse.class);
        String txnType = newOrderResponse.getTxnType();
        String bizType = newOrderResponse.getBizType();
        // A txnType other than the four listed leaves the pay-type label as the layout set it;
        // bizType below behaves the same way.
        if("SD".equals(txnType)){
            orderDetailTvPayType.setText("POS收单");
        }else if("Y2".equals(txnType) || "SD_QUICKPASS".equals(txnType)){
            orderDetailTvPayType.setText("小额双免");
        } else if("Y3".equals(txnType)){
            orderDetailTvPayType.setText("银联闪付");
        }

//1 ：T+1；2 ：秒到； 3 ：押金
        if("1".equals(bizType)){
            orderDetailTvCollectionType.setText("T+1");
        }else if("2".equals(bizType)){
            orderDetailTvCollectionType.setText("秒到");
        }else if("3".equals(bizType)){
            orderDetailTvCollectionType.setText("押金");
        }

        unionPayDetailTvAmount.setText(AppUtil.addZero(newOrderResponse.getTradeAmt().toString()));
        String tradeAmt = newOrderResponse.getTradeAmt();
        String txnFee = newOrderResponse.getTxnFee();
        // BigDecimal keeps the subtraction exact, with no float rounding. For example, tradeAmt
        // "100.00" minus txnFee "0.60" gives "99.40". A value that is not a number throws
        // NumberFormatException.
        BigDecimal bigDecimal2 = new BigDecimal(tradeAmt);
        BigDecimal bigDecimal3 = new BigDecimal(txnFee);
        BigDecimal subtract = bigDecimal2.subtract(bigDecimal3);
        unionPayDetailTvCollectAmount.setText(subtract.toString()+"元");//收款金额
        // The service fee and trade fee labels both show txnFee; only this one goes through
        // AppUtil.addZero first.
        unionPayDetailTvServiceFeeAmount.setText(AppUtil.addZero(newOrderResponse.getTxnFee())+"元");//服务手续费
        unionPayDetailTvTradeFeeAmount.setText(newOrderResponse.getTxnFee()+"元");//交易手续费

        String bnkAbb = newOrderResponse.getBnkAbb();
        String bnkName = newOrderResponse.getBnkName();
        //银行卡号处理
        String card = null;
        String cardNo = newOrderResponse.getCardNo();
        // If the card number is empty, the bank name label is never set, though it still gets its
        // icon below.
        if (!TextUtils.isEmpty(cardNo)) {
            // Takes the last four characters, so the card number must have at least four or
            // substring throws.
            card = cardNo.substring(cardNo.length() - 4, cardNo.length());
            // For crdFlag "01", "信用卡" is appended only when the bank name does not already contain
            // it. A null name becomes "", so the label reads "信用卡(1234)".
            if("01".equals(newOrderResponse.getCrdFlag())){//信用卡
                if (!TextUtils.isEmpty(bnkName) && bnkName.contains("信用卡")) {
                    unionPayDetailTvBankname.setText(bnkName+ "(" +card + ")");
                } else {
                    unionPayDetailTvBankname.setText((bnkName == null ? "" : bnkName) + "信用卡(" + card + ")");
                }
            }else{//储蓄卡
                unionPayDetailTvBankname.setText((bnkName == null ? "" : bnkName) + "(" + card + ")");
            }
        }
        String stlOac = newOrderResponse.getStlOac();
        // The settlement account is shown masked through AppUtil.hideCardNumber, and only when it
        // is present.
        if (!TextUtils.isEmpty(stlOac)){
            unionPayDetailTvCard.setText(AppUtil.hideCardNumber(stlOac));//收款卡号
        }
        // The icon is chosen by the bank abbreviation, not the name, and is drawn to the left of
        // the bank name text.
        BankCode bank = BankCode.getBank(bnkAbb);
        Drawable drawable = getResources().getDrawable(bank.getIcon());
        unionPayDetailTvBankname.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        String tradeTime = newOrderResponse.getTradeTime();
        unionPayDetailTvTime.setText(tradeTime);//交易时间
    }
}
