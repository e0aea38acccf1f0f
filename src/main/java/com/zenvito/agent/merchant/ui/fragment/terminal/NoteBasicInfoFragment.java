/*
 * Fills the order's basic-info rows from a PurchaseInfo carried by a NOTE_DETAIL event. Nothing is
 * loaded on its own: loadData is empty, and the view only changes when the event arrives. The
 * subscriber is not sticky, so an event posted before onCreate registers it is missed, and one
 * that arrives before the views are bound would write to null fields. Status and terminal-type
 * codes are turned into fixed Chinese labels.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础信息
 *
 */
@Layout(layoutId = R.layout.fragment_note_basic)
public class NoteBasicInfoFragment extends BaseFragment{

    /**
     * The seven LeftCenterLayout rows below are bound by NoteBasicInfoFragment_ViewBinding; each
     * shows one value through setTvValue.
     */
    @BindView(R.id.note_order_id)
    LeftCenterLayout noteOrderId;
    @BindView(R.id.note_order_activi_name)
    LeftCenterLayout noteOrderActiviName;
    @BindView(R.id.note_order_terminal_type)
    LeftCenterLayout noteOrderTerminalType;
    @BindView(R.id.note_order_terminal_model)
    LeftCenterLayout noteOrderTerminalModel;
    @BindView(R.id.note_order_buy_number)
    LeftCenterLayout noteOrderBuyNumber;
    @BindView(R.id.note_order_buy_time)
    LeftCenterLayout noteOrderBuyTime;
    @BindView(R.id.note_order_buy_status)
    LeftCenterLayout noteOrderBuyStatus;

    public static NoteBasicInfoFragment newInstance() {
        return new NoteBasicInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case EventCode.NOTE_DETAIL://查看订货单
                    // The event data is cast to PurchaseInfo, so a NOTE_DETAIL event carrying any
                    // other type throws ClassCastException here.
                    PurchaseInfo purchaseInfo = (PurchaseInfo) eventCenter.getData();
                    noteOrderActiviName.setTvValue(purchaseInfo.getActivityName());
                    noteOrderId.setTvValue(purchaseInfo.getPurchaseNo());
                    // Appending "" turns the count into text.
                    noteOrderBuyNumber.setTvValue(purchaseInfo.getPurchaseCount()+"");
                    // The order time is formatted as, for example, "2020-01-02 03:04:05" in the
                    // pattern shown.
                    String orderTimeString = AppUtil.getDateByLongTime(purchaseInfo.getOrderTime(), "yyyy-MM-dd HH:mm:ss");
                    noteOrderBuyTime.setTvValue(orderTimeString);
                    String oderStatus = purchaseInfo.getStatus();
                    // Maps the status code to a label; for example, "3" shows "已发货". Codes 5–7 and
                    // any unlisted value leave the row's previous text unchanged.
                    if("0".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("审核中");
                    }else if("1".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("待付款");
                    }else if("2".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("备货中");
                    }else if("3".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("已发货");
                    }else if("4".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("订单完成");
                    }else if("8".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("系统自动完成订单");
                    }else if("9".equals(oderStatus)){
                        noteOrderBuyStatus.setTvValue("订单关闭");
                    }

                    String terminalType = purchaseInfo.getTerminalType();
                    // Only "0" and "1" are mapped; other values keep the earlier text.
                    if("0".equals(terminalType)){
                        noteOrderTerminalType.setTvValue("传统POS");
                    }else if("1".equals(terminalType)){
                        noteOrderTerminalType.setTvValue("MPOS");
                    }

                    // An empty model name is shown as "不指定".
                    if(RxDataTool.isEmpty(purchaseInfo.getModelName())){
                        noteOrderTerminalModel.setTvValue("不指定");
                    }else{
                        noteOrderTerminalModel.setTvValue(purchaseInfo.getModelName());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Empty because all content comes from the NOTE_DETAIL event.
     */
    @Override
    protected void loadData() {

    }
}
