/*
 * Screen for handing a range of terminals to an agent: the user types or scans a start and end
 * serial number and picks an agent, and the form posts those three values to the giveout endpoint.
 * Text watchers on both serial fields recount the range a second after each edit through
 * TerminalTool.getTermSnNew and show the count, and checkForm reuses the same call, treating -1
 * and -2 as rule errors. The scanner and agent-picker screens return their values through
 * onActivityResult, which writes them into the fields. checkForm must run before the presenter
 * request, because it copies the field values that getParams_2 sends.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.ui.activities.ActivityScanerCode;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.merchant.utils.TerminalTool;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;

import java.util.WeakHashMap;

/**
 * Des:终端划拨
 */
@Layout(layoutId = R.layout.activity_terminal_grant)
public class TerminalGrantActivity extends BaseActivity implements ISingleCallback {


    @BindView(R.id.et_serial_begin)
    EditText mEtSerialBegin;
    @BindView(R.id.iv_serial_scan_begin)
    ImageView mIvSerialScanBegin;
    @BindView(R.id.et_serial_end)
    EditText mEtSerialEnd;
    @BindView(R.id.iv_serial_scan_end)
    ImageView mIvSerialScanEnd;
    @BindView(R.id.tv_serial_num)
    TextView mTvSerialNum;
    @BindView(R.id.et_serial_no) LeftAndRightLayout mEtSerialNo;

    /**
     * Built in initViews with this activity as its ISingleCallback; doRequest is only reached
     * after checkForm passes.
     */
    private SinglePresenterImpl mSinglePresenter;
    /**
     * Range count from TerminalTool.getTermSnNew, where checkForm treats -1 as serials that follow
     * different rules and -2 as an end serial not above the start. Both watchers and checkForm
     * write it, so it holds whichever result ran last.
     */
    private int num;
    /**
     * Snapshot of the agent number and the trimmed serials, taken by checkForm; getParams_2 sends
     * these, not the live field contents.
     */
    private String orgNo, trmSnBegin, trmSnEnd;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mSinglePresenter = new SinglePresenterImpl(TerminalGrantActivity.this);
        // Each edit that leaves both fields filled posts a new delayed recount, and earlier posts
        // are not removed, so a burst of typing yields several runs, each reading the fields as
        // they are when it fires.
        mEtSerialBegin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(final Editable s) {
                // Only the begin text is trimmed for this check, so a begin field holding only
                // spaces does not trigger a recount, while the end field only needs to be
                // non-empty.
                if (!TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(mEtSerialEnd
                                                                                           .getText
                                                                                                   ().toString())) {
                    // The one-second delay lets typing settle; the runnable rereads both fields
                    // instead of using s, so it counts whatever they hold when it runs.
                    Eleves.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            num = TerminalTool.getTermSnNew(mEtSerialBegin.getText().toString()
                                                                    .trim(), mEtSerialEnd.getText()
                                                                    .toString().trim());
                            // A zero or negative result clears the count on screen, while num
                            // still takes the code that checkForm reports.
                            if (num > 0) {
                                mTvSerialNum.setText(num + "");
                            } else {
                                mTvSerialNum.setText("");
                            }
                        }
                    }, 1000);
                }
            }
        });
        // Mirrors the begin-field watcher, so editing either end of the range refreshes the count,
        // whether by typing or by a scan result set in onActivityResult.
        mEtSerialEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the begin watcher, s is not trimmed here, so an end field of only spaces
                // still schedules a recount, whose trimmed input then goes to getTermSnNew.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mEtSerialBegin
                                                                                   .getText()
                                                                                   .toString())) {
                    Eleves.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            num = TerminalTool.getTermSnNew(mEtSerialBegin.getText().toString()
                                                                    .trim(), mEtSerialEnd.getText()
                                                                    .toString().trim());
                            if (num > 0) {
                                mTvSerialNum.setText(num + "");
                            } else {
                                mTvSerialNum.setText("");
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler for the four bound clicks; each case either opens another screen for a result or
     * submits the form.
     */
    @OnClick({R.id.iv_serial_scan_begin, R.id.iv_serial_scan_end, R.id.btn_grant_confim, R.id
            .et_serial_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_serial_no:
                // Opens the agent picker; its choice comes back under SELECT_AGENT_ID, with the
                // agent in the orgId extra.
                forwardForResult(PickerAgentListActivity.class, ResourceProvider.SELECT_AGENT_ID);
                break;
            case R.id.iv_serial_scan_begin:
                // The two scan request codes tell onActivityResult which serial field receives the
                // scanned text.
                forwardForResult(ActivityScanerCode.class, ResourceProvider.SCAN_RESULT_CODE_TOP);

                break;
            case R.id.iv_serial_scan_end:
                forwardForResult(ActivityScanerCode.class, ResourceProvider
                        .SCAN_RESULT_CODE_BOTTOM);
                break;
            case R.id.btn_grant_confim:
                // The request goes out only when every check passes, and checkForm also fills the
                // fields that getParams_2 sends.
                if (checkForm()) {
                    mSinglePresenter.doRequest(true, HttpMethod.POST);
                }
                break;
        }
    }

    /**
     * Copies the form into orgNo, trmSnBegin and trmSnEnd and validates them in a fixed order:
     * agent, range rule, range order, then empty serials. It shows a toast for the first failure
     * only. num is recomputed only when both serials are present; otherwise the range checks see
     * the last count left by a watcher or an earlier check. For example, a blank begin field with
     * no earlier negative count falls through to the empty-begin message.
     */
    private boolean checkForm() {
        orgNo = mEtSerialNo.getTextViewContent();
        trmSnBegin = mEtSerialBegin.getText().toString().trim();
        trmSnEnd = mEtSerialEnd.getText().toString().trim();
        if (!TextUtils.isEmpty(trmSnBegin) && !TextUtils.isEmpty(trmSnEnd)) {
            num = TerminalTool.getTermSnNew(trmSnBegin, trmSnEnd);
        }
        if (RxDataTool.isEmpty(orgNo)) {
            RxToast.error("请选择代理商编号");
            return false;
        } else if (num == -1) {
            RxToast.error("终端序列号规则不一致");
            return false;
        } else if (num == -2) {
            RxToast.error("终止终端序列号必须比起始终端序列号大");
            return false;
        } else if (RxDataTool.isEmpty(trmSnBegin)) {
            RxToast.error("请输入终端序列号起");
            return false;
        } else if (RxDataTool.isEmpty(trmSnEnd)) {
            RxToast.error(
                    "请输入终端序列号止");
            return false;
        }

        return true;
    }

    /**
     * Fills the form from the scanner and the agent picker; a null intent, or any result other
     * than RESULT_OK, leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == ResourceProvider.SCAN_RESULT_CODE_TOP) {
                String bundle = data.getStringExtra("result");
                // Setting the text fires the begin watcher, so a scanned serial triggers the same
                // delayed recount as typing.
                mEtSerialBegin.setText(bundle);
            } else if (requestCode == ResourceProvider.SCAN_RESULT_CODE_BOTTOM) {
                String bundle = data.getStringExtra("result");
                mEtSerialEnd.setText(bundle);
            } else if (requestCode == ResourceProvider.SELECT_AGENT_ID) {
                String bundle = data.getStringExtra("orgId");
                LogUtils.e("org",bundle);
                // Shows the picked agent in grey; checkForm later reads it back with
                // getTextViewContent as orgNo.
                mEtSerialNo.setLeftRightTvValue(bundle, getResources().getColor(R.color
                                                                                         .text_grey_color));
            }
        }

    }

    /**
     * Request body for the giveout POST, built from the values checkForm stored; each call makes a
     * fresh map.
     */
    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("trmSnBegin", trmSnBegin);
        map.put("trmSnEnd", trmSnEnd);
        map.put("orgNo", orgNo);
        return map;
    }

    @Override
    public void success(String data) {
        // The response is parsed as a JSON object, its msg field is shown, and the screen then
        // closes.
        JSONObject object = JSONObject.parseObject(data);
        RxToast.success(object.getString("msg"));
        finish();
    }

    @Override
    public void error(String errorMsg) {
        // A failure keeps the screen open with the form contents intact, so the user can submit
        // again.
        RxToast.error(errorMsg);
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrl() {
        // Endpoint path this screen supplies for the grant request.
        return "/terminal/giveout";
    }
}
