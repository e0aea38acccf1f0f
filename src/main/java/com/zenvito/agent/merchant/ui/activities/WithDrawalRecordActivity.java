/*
 * Shows a merchant's withdrawal records for one date, taken first from the launching intent's
 * "queryDate" extra and later from a bottom-sheet date picker. loadData builds the picker dialog,
 * the list adapter and a SinglePresenterImpl, then requests the records with a GET. As the
 * presenter's callback, the activity supplies the URL, the parameters (only the current queryDate)
 * and the context, and receives the reply through success or error. Confirming the picker changes
 * queryDate and repeats the request, so queryDate is the state shared by the dialog, the
 * parameters and every request.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.model.WithDrawalRecord;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.TimeTools;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_drawal_record)
public class WithDrawalRecordActivity extends BaseActivity implements ISingleCallback {
    /**
     * The view fields are assigned by WithDrawalRecordActivity_ViewBinding, which also routes taps
     * on search_date_record to selectTime.
     */
    @BindView(R.id.with_record_tv_total_zc)
    TextView withRecordTvTotalZc;
    @BindView(R.id.with_record_tv_tx_already)
    TextView withRecordTvTxAlready;
    @BindView(R.id.with_record_tv_not_tx)
    TextView withRecordTvNotTx;
    @BindView(R.id.withdrawal_record_recycleview)
    RecyclerView withdrawalRecordRecycleview;
    private WithDrawalRecordAdapter withDrawalRecordAdapter;
    private SinglePresenterImpl singlePresenter;
    @BindView(R.id.with_record_tv_select_date)
    TextView selectDateTv;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last value the picker reported. It is held until confirm copies it into queryDate, and
     * cancel does not clear it.
     */
    private String pendingDate;
    /**
     * The only request parameter. It is read by getParams_2 on each request and replaced when the
     * picker is confirmed.
     */
    private String queryDate;


    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // If the intent has no such extra, queryDate is null until a picked date is confirmed, and
        // the first request carries that null.
        queryDate = getIntent().getStringExtra("queryDate");
        // The dialog is built before any tap can reach selectTime. The confirm listener reads
        // singlePresenter only when tapped, so creating the presenter afterwards is enough.
        initSelectDateDialog();
        selectDateTv.setText(queryDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(withdrawalRecordRecycleview.getContext());
        withdrawalRecordRecycleview.setLayoutManager(layoutManager);
        // The list starts empty, and success fills it through update once records arrive.
        withDrawalRecordAdapter = new WithDrawalRecordAdapter(this, R.layout.layout_item_drawal_record, new ArrayList<>());
        withdrawalRecordRecycleview.setAdapter(withDrawalRecordAdapter);

        singlePresenter = new SinglePresenterImpl(this);
        singlePresenter.doRequest(true, HttpMethod.GET);
    }

    @OnClick(R.id.search_date_record)
    public void selectTime() {
        // Guards a tap that comes before loadData has created the dialog.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    private void initSelectDateDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = View.inflate(this, R.layout.layout_withdrawal_time_dialog, null);
        TextView cancelTv = dialogView.findViewById(R.id.time_dialog_tv_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.time_dialog_tv_confirm);
        PickerView pickerView = dialogView.findViewById(R.id.time_dialog_picker);
        List<DateTimeEntity> times = TimeTools.initTimeList("");
        // A pick is only remembered. Confirm sets queryDate and the label and sends a new request;
        // cancel keeps the date already shown.
        pickerView.setItems(times, new PickerView.OnItemSelectedListener<DateTimeEntity>() {
            @Override
            public void onItemSelected(DateTimeEntity item) {
                pendingDate = item.getText();
            }
        });
        // Opens the picker on the last entry of the list.
        pickerView.setSelectedItemPosition(times.size() - 1);
        bottomSheetDialog.setContentView(dialogView);
        // With both settings off, the dialog cannot be closed by an outside touch or by back, only
        // by its cancel or confirm text.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // pendingDate is still null if the picker never reported a selection. Confirm then
                // leaves the date unchanged but still sends the request again.
                if (pendingDate != null) {
                    queryDate = pendingDate;
                    selectDateTv.setText(pendingDate);
                }
                singlePresenter.doRequest(true, HttpMethod.GET);
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // A new map is built on every call, so each request reads queryDate as it is at that
        // moment.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("queryDate", queryDate);
        return params;
    }

    @Override
    public void success(String json) {
        // A null or empty body shows the no-records view without parsing.
        if (TextUtils.isEmpty(json)) {
            showNoContentView("无提现记录");
        } else {
            // The body must be a JSON object with a "list" array of records. A null or empty
            // result takes the else branch and shows the no-records view.
            String list = JSON.parseObject(json).getString("list");
            List<WithDrawalRecord> record = JSON.parseArray(list, WithDrawalRecord.class);
            if (record != null && record.size() > 0) {
                hideNoContentView();
                withDrawalRecordAdapter.update(record);
            } else {
                showNoContentView("无提现记录");
            }
        }
    }

    @Override
    public void error(String message) {
        // On failure the message is shown as a toast and the list area is replaced by the
        // no-content view.
        RxToast.error(message);
        showNoContentView("无");
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        return "/wallet/getOrgWithDrawDetail";
    }
}
