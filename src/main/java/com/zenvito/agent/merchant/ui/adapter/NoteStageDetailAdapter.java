/*
 * Shows one card per repayment installment: period number, amount due, profit deduction, offline
 * remittance, due date, actual repay date, remark and a colored status. The period number uses the
 * base class's currentPosition. Amounts pass through BigDecimal and AppUtil.getBigDecimalText, and
 * dates pass through AppUtil.getDateByLongTime with "yyyy-MM-dd".
 */
package com.zenvito.agent.merchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.List;

public class NoteStageDetailAdapter extends AbstractRecycleAdapter<PurchaseInfo.RepayInfoListBean> {

    public NoteStageDetailAdapter(Context context, int layoutId,
                                  List<PurchaseInfo.RepayInfoListBean> dataList) {
        super(context, layoutId, dataList);
    }


    /**
     * The period label is currentPosition plus one, so a value of 0 reads "第1期".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecycleViewHolder holder, PurchaseInfo.RepayInfoListBean data) {
        //填画第几期
        holder.setText(R.id.item_fq_top_title, "第" + (currentPosition + 1) + "期");
        //需还金额
        holder.setText(R.id.item_fq_need_pay_tv_amount, "应还款金额:  " + AppUtil.getBigDecimalText(new BigDecimal(data.getRepayAmount()), 1));
        //分润底扣
        holder.setText(R.id.item_fq_profie_tv_amount, "分润抵扣(元):  " + AppUtil.getBigDecimalText(new BigDecimal(data.getProfit()), 1));
        //线下打款金额
        holder.setText(R.id.item_fq_un_line_tv_amount, "线下打款(元):  " + AppUtil.getBigDecimalText(new BigDecimal(data.getRemit()), 1));

        //还需日期
        holder.setText(R.id.item_fq_tv_need_repay_time, "应还款日期:  " + AppUtil.getDateByLongTime(data.getRepayDate(), "yyyy-MM-dd"));


        long realRepayTime=data.getRealRepayDate();
        // Zero or a negative value counts as not yet repaid and shows the label with no date.
        if(realRepayTime>0){
        //真实还款日期
            holder.setText(R.id.item_fq_tv_repay_time, "还款日期:  " + AppUtil.getDateByLongTime(realRepayTime, "yyyy-MM-dd"));
        }else{
            holder.setText(R.id.item_fq_tv_repay_time, "还款日期:  " );
        }

        //备注信息为空时只显示备注标题
        if(!RxDataTool.isEmpty(data.getRemark())){
            // Label first, then remark; an empty remark gives the label alone.
            holder.setText(R.id.item_fq_tv_note, "备注:  "+data.getRemark());
        }else{
            holder.setText(R.id.item_fq_tv_note, "备注:  " );
        }

        //还款状态
        SpannableString repayStatus=null;
        // Each span starts at 4, after the four characters "状态: " including the space; it covers
        // three characters for 未结清, 已结清 and 已逾期, and four for 部分结清, hence end 8 there.
        if("0".equals(data.getStatus())){
            repayStatus=new SpannableString("状态: 未结清");
            repayStatus.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
                            .black)),
                    4, 7,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          //已还清
        }else if("1".equals(data.getStatus())){

            repayStatus= new SpannableString("状态: 已结清");
            repayStatus.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
                            .tv_status_success)),
                    4, 7,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
           //部分还清
        }else if("2".equals(data.getStatus())){
            repayStatus=new SpannableString("状态: 部分结清");
            repayStatus.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
                            .black)),
                    4, 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //已逾期
        }else if("3".equals(data.getStatus())){
            repayStatus= new SpannableString("状态: 已逾期");
            repayStatus.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color
                            .tv_status_error)),
                    4, 7,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // For a status other than "0" to "3", null included, repayStatus is still null here.
        holder.setText(R.id.item_fq_tv_repay_status,repayStatus);


    }


}
