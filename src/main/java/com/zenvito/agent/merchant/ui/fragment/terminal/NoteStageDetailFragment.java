/*
 * Shows the installment payment details of a terminal purchase from an EventBus post with code
 * NOTE_DETAIL. On that event the handler underlines the detail link. A cycle count of zero shows
 * the no-content view. A positive count fills the totals (unit price and down payment, each times
 * the count), the number of cycles, the repayment amount, the next due date and the last repayment
 * status. It also loads the repayment list into a RecyclerView. Clicking the underlined link runs
 * showFqDetail, which swaps the summary block for that list.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.merchant.ui.adapter.NoteStageDetailAdapter;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分期付款
 */
@Layout(layoutId = R.layout.fragment_note_stage_detail)
public class NoteStageDetailFragment extends BaseFragment {
    /**
     * Bound by NoteStageDetailFragment_ViewBinding and nulled on unbind, so these fields are
     * usable only while the view is bound.
     */
    @BindView(R.id.note_stage_total_pay)
    LeftCenterLayout noteStageTotalPay;
    @BindView(R.id.note_stage_total_first_pay)
    LeftCenterLayout noteStageTotalFirstPay;
    @BindView(R.id.note_stage_total_fen_qi_num)
    LeftCenterLayout noteStageTotalFenQiNum;
    @BindView(R.id.note_stage_total_fen_qi_amount)
    LeftCenterLayout noteStageTotalFenQiAmount;
    @BindView(R.id.note_stage_pay_time)
    LeftCenterLayout noteStagePayTime;
    @BindView(R.id.note_stage_last_pay_statu)
    LeftCenterLayout noteStageLastPayStatu;
    @BindView(R.id.note_stage_top_layout)
    ConstraintLayout noteStageTopLayout;
    @BindView(R.id.stage_note_detail_tv_show)
    TextView stageNoteDetailTvShow;
    /**
     * Holds the per-installment list; showFqDetail makes it visible in place of the summary block.
     */
    @BindView(R.id.note_stage_top_recycleview)
    RecyclerView noteStageTopRecycleview;

    public static NoteStageDetailFragment newInstance() {
        return new NoteStageDetailFragment();
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; the event is not sticky, so it must be posted after onCreate has
     * registered this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case EventCode.NOTE_DETAIL:  //终端交易详情
                    //设置下划线
                    stageNoteDetailTvShow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    stageNoteDetailTvShow.getPaint().setAntiAlias(true);
                    PurchaseInfo purchaseInfo = (PurchaseInfo) eventCenter.getData();
                    int cycleCount = purchaseInfo.getCycleCount();
                    // A count of zero shows the no-content view with an icon; a negative count
                    // matches neither branch and leaves the screen unchanged.
                    if (cycleCount == 0) {  //没有分期付款数据的显示设置
                        showNoContentViewOther("", R.mipmap.icon_no_permission);
                    } else if (cycleCount > 0) {
                        // For a unit price of 2000, a down payment of 500 and a count of 2, the
                        // total pay shows 4000 and the total first payment shows 1000.
                        BigDecimal terminalPrice = new BigDecimal(purchaseInfo.getTerminalPrice());
                        BigDecimal downPayment = new BigDecimal(purchaseInfo.getDownPayment());
                        BigDecimal count = new BigDecimal(String.valueOf(purchaseInfo.getPurchaseCount()));
                        BigDecimal multiply = terminalPrice.multiply(count);
                        BigDecimal multiply2 = downPayment.multiply(count);
                        noteStageTotalPay.setTvValue(AppUtil.getBigDecimalText(multiply, 1));
                        noteStageTotalFirstPay.setTvValue(AppUtil.getBigDecimalText(multiply2, 1));
                        noteStageTotalFenQiNum.setTvValue(purchaseInfo.getCycleCount() + "");
                        BigDecimal bigDecimal = new BigDecimal(purchaseInfo.getRepayAmount());
                        noteStageTotalFenQiAmount.setTvValue(AppUtil.getBigDecimalText(bigDecimal, 1));
                        long nextRepayDate = purchaseInfo.getNextRepayDate();
                        // A date of 0 or less leaves the due-date row untouched; positive values
                        // are formatted as year-month-day.
                        if (nextRepayDate > 0) {
                            String dateByLongTime = AppUtil.getDateByLongTime(nextRepayDate, "yyyy-MM-dd");
                            noteStagePayTime.setTvValue(dateByLongTime);
                        }
                        // A new layout manager and adapter are built on every qualifying event, so
                        // a later NOTE_DETAIL replaces the list rather than appending to it.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(noteStageTopRecycleview.getContext());
                        noteStageTopRecycleview.setLayoutManager(layoutManager);
                        NoteStageDetailAdapter stageDetailAdapter = new NoteStageDetailAdapter(getActivity(), R.layout.layout_note_fq_item, purchaseInfo.getRepayInfoList());
                        noteStageTopRecycleview.setAdapter(stageDetailAdapter);
                        // Starts empty so that a status code outside "0" to "3" clears the row
                        // instead of keeping an older label.
                        String statu = "";
                        String lastStatus = purchaseInfo.getLastStatus();
                        if ("0".equals(lastStatus)) {
                            statu = "未结清";
                        } else if ("1".equals(lastStatus)) {
                            statu = "已结清";
                        } else if ("2".equals(lastStatus)) {
                            statu = "部分结清";
                        } else if ("3".equals(lastStatus)) {
                            statu = "已逾期";
                        }
                        noteStageLastPayStatu.setTvValue(statu);

                    }

                    break;

            }

        }
    }

    /**
     * Hides the link and the summary and reveals the repayment list; nothing in this class
     * switches the views back.
     */
    @OnClick(R.id.stage_note_detail_tv_show)
    public void showFqDetail() {

        stageNoteDetailTvShow.setVisibility(View.GONE);
        noteStageTopLayout.setVisibility(View.GONE);
        noteStageTopRecycleview.setVisibility(View.VISIBLE);

    }
}
