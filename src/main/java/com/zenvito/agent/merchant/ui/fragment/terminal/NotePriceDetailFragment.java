/*
 * Shows the one-time payment details of a terminal purchase, filled only from an EventBus post
 * with code NOTE_DETAIL. The fragment subscribes in onCreate and unsubscribes in onDestroyView.
 * The main-thread handler casts the event data to PurchaseInfo and maps the terminal type code to
 * a label. It then fills the model, count and unit price, and computes the total as unit price
 * times count with BigDecimal.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxDataTool;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一次性付款
 */
@Layout(layoutId = R.layout.fragment_note_price)
public class NotePriceDetailFragment extends BaseFragment {

    /**
     * Filled by NotePriceDetailFragment_ViewBinding when the view is bound and set back to null on
     * unbind, so these fields hold views only between those two calls.
     */
    @BindView(R.id.note_price_terminal_type)
    LeftCenterLayout notePriceTerminalType;
    @BindView(R.id.note_price_terminal_model)
    LeftCenterLayout notePriceTerminalModel;
    @BindView(R.id.note_price_terminal_number)
    LeftCenterLayout notePriceTerminalNumber;
    @BindView(R.id.note_price_terminal_amount)
    LeftCenterLayout notePriceTerminalAmount;
    @BindView(R.id.note_price_terminal_amount_total)
    LeftCenterLayout notePriceTerminalAmountTotal;

    public static NotePriceDetailFragment newInstance() {
        return new NotePriceDetailFragment();
    }


    /**
     * Left empty because every displayed value arrives through onEventBus rather than a request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is not sticky, so a NOTE_DETAIL post made before this registration
        // never reaches this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the setTvValue calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case EventCode.NOTE_DETAIL:  //终端交易详情

                    // The cast requires NOTE_DETAIL posts to carry a PurchaseInfo; any other data
                    // type throws ClassCastException here.
                    PurchaseInfo purchaseInfo = (PurchaseInfo) eventCenter.getData();
                    String terminalType = purchaseInfo.getTerminalType();
                    // Only the codes "0" and "1" set a label; any other code leaves whatever text
                    // the row already had.
                    if ("0".equals(terminalType)) {
                        notePriceTerminalType.setTvValue("传统POS");
                    } else if ("1".equals(terminalType)) {
                        notePriceTerminalType.setTvValue("MPOS");
                    }
                    // An empty model name shows a placeholder meaning no specific model instead of
                    // a blank row.
                    if (RxDataTool.isEmpty(purchaseInfo.getModelName())) {
                        notePriceTerminalModel.setTvValue("不指定");
                    } else {
                        notePriceTerminalModel.setTvValue(purchaseInfo.getModelName());

                    }
                    notePriceTerminalNumber.setTvValue(purchaseInfo.getPurchaseCount() + "");
                    BigDecimal terminalPrice = new BigDecimal(purchaseInfo.getTerminalPrice());
                    notePriceTerminalAmount.setTvValue(AppUtil.getBigDecimalText(terminalPrice, 1));

                    // The int count goes through String.valueOf to build an exact BigDecimal, so,
                    // for example, a price of 99.5 times a count of 3 gives exactly 298.5 with no
                    // floating-point rounding.
                    BigDecimal count = new BigDecimal(String.valueOf(purchaseInfo.getPurchaseCount()));
                    BigDecimal multiply = terminalPrice.multiply(count);
                    notePriceTerminalAmountTotal.setTvValue(AppUtil.getBigDecimalText(multiply, 1));
                    break;

            }

        }
    }
}
