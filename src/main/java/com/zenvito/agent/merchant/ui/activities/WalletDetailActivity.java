/*
 * Shows a wallet screen for a chosen month: the balance (which can be masked), the frozen amount,
 * income and spending totals, a list of flows, and a withdrawal entry. loadData creates a
 * DoublePresenterImpl with this activity as its IDoubleCallBack. After that, doRequest1 builds its
 * request from getUrlOne and getParamsOne and reports to successOne or errorOne. doRequest2 does
 * the same with getUrlTwo, getParamsTwo, successTwo and errorTwo. The month label
 * walletTvSelectDate is the shared state: getParamsOne reads it when a request is built, so the
 * label must change before the reload is triggered. The swipe and event handlers call
 * mDoublePresenter, which only loadData assigns.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentBasicInfo;
import com.zenvito.agent.merchant.model.DateTimeEntity;
import com.zenvito.agent.merchant.model.WalletResult;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.DateTimeArrayAdapter;
import com.zenvito.agent.merchant.ui.adapter.WalletAdapter;
import com.zenvito.agent.merchant.utils.TimeTools;
import com.zenvito.agent.merchant.widget.PickerView;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.WeakHashMap;

@Layout(layoutId = R.layout.activity_wallet)
public class WalletDetailActivity extends BaseActivity implements IDoubleCallBack{
    @BindView(R.id.wallet_tv_amount_title)
    TextView walletTvAmountTitle;
    @BindView(R.id.wallet_tv_amount_value)
    TextView walletTvAmountValue;
    @BindView(R.id.wallet_button_hide)
    ImageView walletButtonHide;
    @BindView(R.id.wallet_button_tx)
    Button walletButtonTx;
    @BindView(R.id.wallet_top_balance)
    ConstraintLayout walletTopBalance;
    @BindView(R.id.wallet_tv_dj_amount)
    TextView walletTvDjAmount;
    @BindView(R.id.wallet_top_layout)
    ConstraintLayout walletTopLayout;
    @BindView(R.id.wallet_tv_select_date)
    TextView walletTvSelectDate;
    @BindView(R.id.wallet_tv_income_amount)
    TextView walletTvIncomeAmount;
    @BindView(R.id.wallet_tv_zc_amount)
    TextView walletTvZcAmount;
    @BindView(R.id.wallet_divider)
    View walletDivider;
    @BindView(R.id.wallet_recycleview)
    RecyclerView walletRecycleview;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Month text last chosen in the picker; stays null until the picker reports a selection, and
     * it carries over between openings of the dialog.
     */
    private String pendingDate;
    private DateTimeArrayAdapter dateTimeArrayAdapter;
    @BindView(R.id.wallet_detail_image_back)
    ImageButton walletDetailImageBack;
    @BindView(R.id.wallet_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    //判断是否修改了时间选择
    private boolean isChangeDate = false;
    private DoublePresenterImpl mDoublePresenter;
    @BindView(R.id.wallet_tx_proto_cb)
    CheckBox walletTxProtoCb;
    @BindView(R.id.wallet_tx_proto_layout)
    ConstraintLayout walletTxProtoLayout;
    /**
     * Balance string from the last successful wallet load; eyeClick, goToWithdrawal and successTwo
     * read it, and it is null before the first load.
     */
    private String currentBalance;
    private WalletAdapter walletAdapter;
    /**
     * True while the balance is masked: set from SP_SHOW_BALANCE (negated) each time initBalance
     * runs; eyeClick flips it.
     */
    private boolean isShowAmount;
    /**
     * Copy of the month text sent with the most recent wallet request.
     */
    private String actDt;
    private SpannableString spannableStringTotal;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The wallet list starts empty; successOne fills it through walletAdapter.update.
        dateTimeArrayAdapter = new DateTimeArrayAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(walletRecycleview.getContext());
        walletRecycleview.setLayoutManager(manager);
        walletAdapter = new WalletAdapter(this, R.layout.layout_wallet_item, new ArrayList<>());
        walletRecycleview.setAdapter(walletAdapter);

        // The month dialog is built once here and reused by every changeDate call.
        initSelectDateDialog();
        walletDetailImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        //设置默认显示当前月份
        walletTvSelectDate.setText(AppUtil.getDateByLongTime(System.currentTimeMillis(), "yyyyMM"));
        SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO,"");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the wallet for whatever month the label currently shows.
                mDoublePresenter.doRequest1(true, HttpMethod.GET);
                // The spinner is stopped after 1000 ms whether or not the request has finished;
                // the null check covers the case where the bound views were cleared before the
                // delay ran.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                },1000);
            }
        });
    }

    /**
     * Fetches agent info and stores the raw response under AGENT_MERCHANT_INFO. It shows the
     * withdrawal button and agreement row when either the profit or the rebate day-settlement
     * field equals "0", then reloads the wallet. successOne sets the same two views from the
     * balance, so whichever of the two callbacks runs last decides what is visible.
     */
    private void getAgentInfo(){
        RestClient
                .builder()
                .url("/account/agentinfo")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)){
                            SharedUtil.save(ResourceProvider.AGENT_MERCHANT_INFO, response);
                            AgentBasicInfo agentBasicInfo = JSON.parseObject(response, AgentBasicInfo.class);
                            if (agentBasicInfo != null){
                                String profitDaySett = agentBasicInfo.getProfitDaySett(); //利润
                                String rebateDaySett = agentBasicInfo.getRebateDaySett(); //手续费返佣
                                if ("0".equals(profitDaySett) || "0".equals(rebateDaySett)){
                                    walletButtonTx.setVisibility(View.VISIBLE);
                                    walletTxProtoLayout.setVisibility(View.VISIBLE);
                                } else {
                                    walletButtonTx.setVisibility(View.INVISIBLE);
                                    walletTxProtoLayout.setVisibility(View.GONE);
                                }
                            }
                            mDoublePresenter.doRequest1(true, HttpMethod.GET);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        // Retry dismisses the dialog and requests the wallet (doRequest1); the
                        // other button closes the screen.
                        showRetryDialog(msg, "重试", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                mDoublePresenter.doRequest1(true, HttpMethod.GET);
                            }
                        }, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    }
                })
                .build()
                .get();
    }

    @OnClick(R.id.wallet_tx_proto_cb_tv)
    public void goToLookAgreement() {
        Bundle args = new Bundle();
        args.putString("url", ResourceProvider.BASE_URL+ResourceProvider.AGREEMENT);
        forward(HtmlActivity.class,args);
    }

    private void initSelectDateDialog(){
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_withdrawal_time_dialog, null);
        TextView tvCancel = view.findViewById(R.id.time_dialog_tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.time_dialog_tv_confirm);
        PickerView pickerView = view.findViewById(R.id.time_dialog_picker);
        // A selection is only remembered. Confirm puts it on the label and reloads; cancel keeps
        // the month already shown.
        pickerView.setItems(TimeTools.initTimeList(""), new PickerView.OnItemSelectedListener<DateTimeEntity>() {
            @Override
            public void onItemSelected(DateTimeEntity item) {
                pendingDate = item.getText();
            }
        });
        bottomSheetDialog.setContentView(view);
        // With both calls set, the dialog can only be closed with its cancel or confirm button.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reloads even when nothing was picked; in that case the label keeps its
                // month and the same month is requested again.
                bottomSheetDialog.dismiss();
                if (pendingDate != null) {
                    walletTvSelectDate.setText(pendingDate);
                }
                getMxList();
            }
        });
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void receiveEvent(EventCenter eventCenter) {
        super.receiveEvent(eventCenter);
        // Event AMOUNT_REFRESH reloads the wallet. This is the only call here that passes false as
        // the first argument.
        if (eventCenter.getEventCode()==EventCode.AMOUNT_REFRESH){
            mDoublePresenter.doRequest1(false, HttpMethod.GET);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        mDoublePresenter = new DoublePresenterImpl(this);
        mDoublePresenter.doRequest1(true, HttpMethod.GET);
    }

    @OnClick(R.id.wallet_tv_select_date)
    public void changeDate() {
        bottomSheetDialog.show();
    }
    @OnClick(R.id.wallet_button_hide)
    public void eyeClick(){
        if (isShowAmount){
            if (!TextUtils.isEmpty(currentBalance)){
                walletButtonHide.setBackgroundResource(R.mipmap.icon_eye_open);
                SharedUtil.save(ResourceProvider.SP_SHOW_BALANCE,true);
                // initBalance reads back the true just saved, so it draws the digits and clears
                // the flag itself; the next line repeats that result.
                initBalance(currentBalance);
                isShowAmount=false;
            }
        }else {
            walletButtonHide.setBackgroundResource(R.mipmap.icon_eye_close);
            walletTvAmountValue.setText("****");
            SharedUtil.save(ResourceProvider.SP_SHOW_BALANCE,false);
            isShowAmount=true;
        }
    }

    @OnClick(R.id.wallet_button_tx)
    public void goToWithdrawal() {
        walletTvAmountValue.getText().toString().trim();
        // The yuan balance goes through AppUtil.yuanToFen and Integer.valueOf, so that result must
        // be an integer string. The status check (request two) is sent only for a positive amount
        // with the agreement box ticked.
        if (Integer.valueOf(AppUtil.yuanToFen(currentBalance)) > 0) {
            if (walletTxProtoCb.isChecked()){
                mDoublePresenter.doRequest2(true, HttpMethod.GET);
            } else {
                RxToast.warning("请先勾选同意光速服务结算协议");
            }
        } else {
            RxToast.warning("无可提现金额");
        }
    }

    /**
     * Goes through getParamsOne like every other reload, so it requests the month currently on the
     * label.
     */
    private void getMxList(){
        mDoublePresenter.doRequest1(true,HttpMethod.GET);
    }

    /**
     * 获取余额请求参数
     */
    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // The label is read at request time, which is why the confirm handler sets the label
        // before it reloads.
        actDt = walletTvSelectDate.getText().toString();
        WeakHashMap<String ,Object> params = new WeakHashMap<>();
        params.put("acDt",actDt);
        return params;
    }

    @Override
    public void successOne(String respone) {
        if (!TextUtils.isEmpty(respone)){
            WalletResult walletResult = JSON.parseObject(respone,WalletResult.class);
            if (!isChangeDate){
                 currentBalance  = walletResult.getCurrentBalance();
                if (!TextUtils.isEmpty(currentBalance)) {
                    // A positive balance shows the withdrawal controls; zero or a negative value
                    // hides them with GONE.
                    if (new BigDecimal(currentBalance).doubleValue() > 0) {
                        //可提现
                        walletTxProtoLayout.setVisibility(View.VISIBLE);
                        walletButtonTx.setVisibility(View.VISIBLE);
                    } else {
                        //不可提现
                        walletTxProtoLayout.setVisibility(View.GONE);
                        walletButtonTx.setVisibility(View.GONE);
                    }
                    initBalance(currentBalance);
                }
                String frozenAmount = walletResult.getFrozenAmount();
                if (!TextUtils.isEmpty(frozenAmount)){
                    // A value without a decimal point gets ".00" appended; for example "12"
                    // becomes "12.00".
                    if (!frozenAmount.contains(".")){
                        frozenAmount = frozenAmount+".00";
                    }
                    String strTotal = "冻结金额" + frozenAmount + "元";
                    spannableStringTotal = new SpannableString(strTotal);
                    // In "冻结金额12.00元" the span runs from index 4, just after the four-character
                    // label, to length − 1, just before 元, so only the number is drawn black.
                    spannableStringTotal.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 4, strTotal.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    walletTvDjAmount.setText(spannableStringTotal);
                }
            }
            // Empty totals leave the income and spending labels as they were, so a month without
            // totals still shows the previous month's figures.
            if (!TextUtils.isEmpty(walletResult.getTotalIncome())) {
                walletTvIncomeAmount.setText(AppUtil.getTextAmountSpanable("收入 ", walletResult.getTotalIncome(),getResources().getColor(R.color.colorAccent)));
            }
            if (!TextUtils.isEmpty(walletResult.getTotalSpending())) {
                walletTvZcAmount.setText(AppUtil.getTextAmountSpanable("支出 ", walletResult.getTotalSpending(), getResources().getColor(R.color.blance_unable)));
            }
            walletResult.getOrgActFlows();
            walletAdapter.update(walletResult.getOrgActFlows());
        }
    }

    @Override
    public void successTwo(String respone) {
        JSONObject jsonObject  = JSON.parseObject(respone);
        String status = jsonObject.getString("status");
        if ("0".equals(status)){
            Bundle args = new Bundle();
            BigDecimal bigDecimal = new BigDecimal("98000");
            BigDecimal bigDecimal2 = new BigDecimal(currentBalance);
            if (bigDecimal2.doubleValue() > bigDecimal.doubleValue())
                args.putString("CurrentBalance", "98000");
            else
            args.putString("CurrentBalance", currentBalance);
            args.putString("queryDate", walletTvSelectDate.getText().toString().trim());
            forward(WithdrawalActivity.class, args);
        } else if ("1".equals(status)){
            RxToast.warning(jsonObject.getString("msg"));
        }
    }

    @Override
    public String getUrlOne() {
        return "/wallet/getOrgWallet";
    }

    @Override
    public String getUrlTwo() {
        return "/org/getOrgStatus";
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        return new WeakHashMap<>();
    }

    /**
     * 初始化余额
     *
     */
    private void initBalance(String balance){
        // The balance must not be null here. Appending ".00" guarantees a decimal point, so
        // indexOf never returns −1; for example "150" becomes "150.00".
        if (!balance.contains(".")){
            balance=balance+".00";
        }
        SpannableString ssAmount = new SpannableString(balance);
        // The fraction from the decimal point to the end, such as ".00", is drawn at 0.8 of the
        // text size.
        ssAmount.setSpan(new RelativeSizeSpan(0.8f), balance.indexOf("."), balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When SP_SHOW_BALANCE has never been saved the default false gives true here, so the
        // balance starts masked as "****".
        isShowAmount = !SharedUtil.read(ResourceProvider.SP_SHOW_BALANCE, false);
        if (!isShowAmount){
            walletButtonHide.setBackgroundResource(R.mipmap.icon_eye_open);
            walletTvAmountValue.setText(ssAmount);
        }else {
            walletButtonHide.setBackgroundResource(R.mipmap.icon_eye_close);
            walletTvAmountValue.setText("****");
        }
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public void errorOne(String error) {
        RxToast.error(error);
    }

    @Override
    public void errorTwo(String error) {
        RxToast.error(error);
    }
}
