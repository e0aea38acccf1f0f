/*
 * Shows the logistics entries of an order in a RecyclerView when a NOTE_DETAIL event brings a
 * PurchaseInfo. Each event replaces the layout manager and adapter with new ones built from that
 * order's logistics list; loadData does nothing. Like the basic-info fragment, it only sees events
 * posted after onCreate registers it, and it needs the RecyclerView to be bound first.
 */
package com.zenvito.agent.merchant.ui.fragment.terminal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseFragment;
import com.zenvito.agent.merchant.model.PurchaseInfo;
import com.zenvito.agent.merchant.ui.adapter.NoteWlDetailAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流信息
 */
@Layout(layoutId = R.layout.fragment_wl_detail)
public class NoteLogisticsInfoFragment extends BaseFragment {
    @BindView(R.id.note_wl_detail_recycleview)
    RecyclerView noteWlDetailRecycleview;

    public static NoteLogisticsInfoFragment newInstance() {
        return new NoteLogisticsInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not a sticky subscription, so an earlier NOTE_DETAIL post is not replayed.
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
                    PurchaseInfo purchaseInfo = (PurchaseInfo) eventCenter.getData();
                    // This list goes straight into the adapter, whatever it holds.
                    List<PurchaseInfo.LogisticsInfoListBean> logisticsInfoList = purchaseInfo.getLogisticsInfoList();
                    // Takes its context from the RecyclerView itself.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(noteWlDetailRecycleview.getContext());
                    noteWlDetailRecycleview.setLayoutManager(layoutManager);
                    // A new adapter is built on every event, so earlier entries are dropped, not
                    // appended to.
                    NoteWlDetailAdapter noteWlDetailAdapter = new NoteWlDetailAdapter(getActivity(), R.layout.layout_wl_detail_item, logisticsInfoList);
                    noteWlDetailRecycleview.setAdapter(noteWlDetailAdapter);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left empty; content arrives only through onEventBus.
     */
    @Override
    protected void loadData() {

    }
}
