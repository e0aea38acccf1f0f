/*
 * Shows a withdrawal form for the balance passed in the launching intent, loads fee and limit
 * settings, then the settlement-card list, and submits a withdrawal. Start-up is a chain: loadData
 * fetches /wallet/getSettInfo, whose success fills feeRate, minLimit and the service hours and
 * calls initView. initView draws the amounts and only then creates the presenter and asks it for
 * the card list. successOne makes the first card the default, and the bottom sheet can replace it.
 * goToTx checks the minimum, rapid clicks and the card limit before the POST, whose result reaches
 * successTwo or errorTwo; fields filled by earlier steps are read by later ones, so this order
 * matters.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.zenvito.agent.merchant.model.SettleCardEntity;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.ui.adapter.CashBankAdapter;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.loader.ElvesRemind;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(layoutId = R.layout.activity_with_drawal)
public class WithdrawalActivity extends BaseActivity implements IDoubleCallBack {

    @BindView(R.id.withdrawal_tip)
    TextView withdrawalTip;
    @BindView(R.id.withdrawal_tv_low_amount)
    TextView withdrawalTvLowAmount;
    @BindView(R.id.withdrawal_tv_service_fee)
    TextView withdrawalTvServiceFee;
    @BindView(R.id.withdrawal_tv_total_lines)
    TextView withdrawalTvTotalLines;
    @BindView(R.id.withdrawal_tip_layout)
    ConstraintLayout withdrawalTipLayout;
    @BindView(R.id.withdrawal_tv_account_name)
    TextView withdrawalTvAccountName;
    @BindView(R.id.withdrawal_account_layout)
    ConstraintLayout withdrawalAccountLayout;
    @BindView(R.id.withdrawal_card_tip)
    TextView withdrawalCardTip;
    @BindView(R.id.withdrawal_tv_card_number)
    TextView withdrawalTvCardNumber;
    @BindView(R.id.withdrawal_icon_card)
    ImageButton withdrawalIconCard;
    @BindView(R.id.withdrawal_card_layout)
    ConstraintLayout withdrawalCardLayout;
    @BindView(R.id.withdrawal_cash_tip)
    TextView withdrawalCashTip;
    @BindView(R.id.withdrawal_cash_tv_amount)
    TextView withdrawalCashTvAmount;
    @BindView(R.id.withdrawal_cash_layout)
    ConstraintLayout withdrawalCashLayout;
    @BindView(R.id.withdrawal_tv_fee_amount)
    TextView withdrawalTvFeeAmount;
    @BindView(R.id.withdrawal_tv_real_amount)
    TextView withdrawalTvRealAmount;
    @BindView(R.id.withdrawal_tv_gongshi)
    TextView withdrawalTvGongshi;
    @BindView(R.id.withdrawal_work_time)
    TextView withdrawalTvWorkTime;
    @BindView(R.id.withdrawal_btn_confirm)
    Button withdrawalBtnConfirm;
    /**
     * Minimum withdrawal from the server's minLimit, kept as a string. It is compared as an
     * integer against the balance in fen and shown through fenToYuan, and it is null until
     * settings load, which goToTx treats as not ready.
     */
    private String lowAmountBalance;
    /**
     * Service fee rate as a percent string from settings, used both to compute the fee and in
     * three labels.
     */
    private String feeRate;
    /**
     * Balance in yuan read from the CurrentBalance extra; initView appends .00 when it has no
     * decimal point, and that text is what gets posted as txnAmt.
     */
    private String currentBalance;
    /**
     * Created only in initView, so it stays null until settings have loaded.
     */
    private DoublePresenterImpl doublePresenter;
    private CashBankAdapter cashBankAdapter;
    /**
     * Account number of the chosen settlement card, sent as accNo; it is set by the first card in
     * successOne or by a pick in the bottom sheet.
     */
    private String cardNo;
    /**
     * Limit of the chosen card; it stays null when no card has been loaded or picked, and then
     * goToTx skips the limit check.
     */
    private BigDecimal cardMaxWithdrawAmount;
    private String settlementAccountFlag;
    /**
     * Passed through unchanged to the withdrawal record screen.
     */
    private String queryDate;
    private String startTime;
    private String endTime;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Built here, before any list arrives, so the bottom sheet can attach it even if the card
        // list never loads.
        cashBankAdapter = new CashBankAdapter(this);
        tvRight.setText("提现记录");
        tvRight.setTextColor(getResources().getColor(R.color.white));
        queryDate = getIntent().getStringExtra("queryDate");

    }

    @Override
    protected void loadData() {
        // The toolbar's right-hand text opens the withdrawal records, handing on the queryDate
        // this screen received.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("queryDate", queryDate);
                forward(WithDrawalRecordActivity.class, bundle);
            }
        });
        currentBalance = getIntent().getStringExtra("CurrentBalance");
        // Starts the chain: nothing else loads until this settings request succeeds.
        getLowTxAmountAndFeeRat();
    }

    private void initView() {
        // Fee and arrival amount are only filled for a positive balance; Integer.valueOf throws if
        // the converted text is not a whole number.
        if (Integer.valueOf(AppUtil.yuanToFen(currentBalance)) > 0) {
            String feeAmount = AppUtil.getFeeAmount(currentBalance, feeRate);
            // 到账金额
            BigDecimal feeAmountDec = new BigDecimal(feeAmount);
            // The arrival amount is the balance minus the fee from AppUtil.getFeeAmount, shown
            // together with the formula text in one label.
            BigDecimal realAmount = new BigDecimal(currentBalance).subtract(feeAmountDec);
            withdrawalTvRealAmount.setText("到账金额(元)=" + currentBalance + "/(1+" + feeRate + "%)=" + realAmount.toString());
            withdrawalTvFeeAmount.setText("服务费（元）：" + feeAmount);
        }

        // 服务费率
        withdrawalTvServiceFee.setText("你的服务费: " + feeRate + "%");
        // 最低提现金额
        withdrawalTvLowAmount.setText("您的最低提现金额为: " + AppUtil.fenToYuan(lowAmountBalance) + "元");
        // 提现金额提示
        withdrawalCashTip.setText("提现金额（收取" + feeRate + "%服务费）");

        // 余额无小数位时补齐两位小数
        if (!currentBalance.contains(".")) {
            // Padding must happen before the span below, which looks up the decimal point; with no
            // point, indexOf returns -1 and setSpan rejects that start.
            currentBalance = currentBalance + ".00";
        }

        // 服务时间
        withdrawalTvWorkTime.setText("服务时间【" + startTime + "-" + endTime + "】");
        String cashAmount = "¥ " + currentBalance;
        SpannableString builder = new SpannableString(cashAmount);
        // Example: balance 1234 becomes "¥ 1234.00"; the sign at 0..1 is drawn at 0.6 size and
        // ".00" from index 6 to 9 at 0.8 size.
        builder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), cashAmount.indexOf("."), cashAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getParamsTwo reads the amount back from this view, so changing the "¥ " prefix changes
        // what is posted.
        withdrawalCashTvAmount.setText(builder);
        doublePresenter = new DoublePresenterImpl(this);
        // The first presenter request fetches the card list; it is issued only now so the
        // presenter exists before goToTx can pass its guard.
        doublePresenter.doRequest1(true, HttpMethod.GET);
    }

    /**
     * Requests settlement settings with an empty parameter map. An empty response body leaves the
     * screen with no amounts and no presenter. On error, retry repeats this request and the other
     * button closes the screen.
     */
    private void getLowTxAmountAndFeeRat() {

        RestClient.builder()
                .url("/wallet/getSettInfo")
                .params(new WeakHashMap<String, Object>())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            feeRate = jsonObject.getString("feeRate");
                            lowAmountBalance = jsonObject.getString("minLimit");
                            startTime = jsonObject.getString("startTime");
                            endTime = jsonObject.getString("endTime");
                            // initView depends on all four fields just read.
                            initView();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(final String code, final String msg) {
                        showRetryDialog(msg, "重试", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                getLowTxAmountAndFeeRat();
                            }
                        }, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                WithdrawalActivity.this.finish();
                                WithdrawalActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                            }
                        });
                    }
                })
                .build()
                .get();
    }

    /**
     * The card-list request sends no parameters.
     */
    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        return new WeakHashMap<>();
    }

    /**
     * Builds the withdrawal body: txnAmt is the displayed amount with its "¥ " prefix removed, so
     * "¥ 1234.00" gives "1234.00", and accNo is the chosen card, which is null if no card was
     * loaded or picked.
     */
    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        withdrawalTvCardNumber.getText().toString().trim();
        paramsMap.put("txnAmt", withdrawalCashTvAmount.getText().toString().replace("¥ ", ""));
        paramsMap.put("accNo", cardNo);
        return paramsMap;
    }

    /**
     * Checks run in this order: minimum amount (in fen, "12.34" is 1234), then the double-click
     * guard, then the card limit. Nothing happens until settlement info has loaded.
     * Integer.valueOf throws if minLimit was not numeric.
     */
    @OnClick(R.id.withdrawal_btn_confirm)
    public void goToTx() {
        if (lowAmountBalance == null || doublePresenter == null) {
            return;
        }
        // 提现金额不得低于最低限额
        if (Integer.valueOf(AppUtil.yuanToFen(currentBalance)) < Integer.valueOf(lowAmountBalance)) {
            RxToast.warning("提现金额小于最低限额");
            return;
        }
        // 双击按钮保护

        if (AppUtil.isFastDoubleClick()) {
            return;
        }
        // The balance is parsed again here, after padding, so "1234" and "1234.00" compare alike.
        BigDecimal settleBalance = new BigDecimal(currentBalance);
        // With no card known, the request is sent without a limit check.
        if (cardMaxWithdrawAmount == null) {
            doublePresenter.doRequest2(true, HttpMethod.POST);
            return;
        }
        // Posts only when the card limit is at or above the balance.
        if (cardMaxWithdrawAmount.doubleValue() >= settleBalance.doubleValue()) {
            doublePresenter.doRequest2(true, HttpMethod.POST);
        } else {
            // Example: a card limit of 500.00 against a balance of 600.00 lands here; the dialog
            // only closes and nothing is sent.
            showSingleRemind("提现金额大于当前结算卡月可提现额度,请更换结算卡", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Reads agent info, caches the raw response under AGENT_MERCHANT_INFO, and submits the
     * withdrawal only when profitDaySett is "0"; any other value shows a notice whose button
     * closes the screen.
     */
    private void getAgentStatus() {
        RestClient.builder()
                .loader(WithdrawalActivity.this)
                .url("/account/agentinfo")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            SharedUtil.save(ResourceProvider.AGENT_MERCHANT_INFO, response);
                            AgentBasicInfo basicInfo = JSON.parseObject(response, AgentBasicInfo.class);
                            if (basicInfo != null) {
                                if ("0".equals(basicInfo.getProfitDaySett())) {
                                    doublePresenter.doRequest2(true, HttpMethod.POST);
                                } else {
                                    showSingleRemind("当前代理商结算模式为月结,不可提现", new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            WithdrawalActivity.this.finish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .build()
                .get();

    }

    @Override
    public void successOne(String response) {
        // Reads the "list" field as settlement cards; an empty body or empty list leaves the card
        // fields and adapter unchanged, so cardNo keeps any earlier value.
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = JSON.parseObject(response);
            String list = jsonObject.getString("list");
            List<SettleCardEntity> bankEntityList = JSON.parseArray(list, SettleCardEntity.class);
            if (bankEntityList != null && bankEntityList.size() > 0) {
                // The first card becomes the default selection, overwriting any card picked
                // earlier, for example after a refresh.
                cardNo = bankEntityList.get(0).getSettlementAccount();
                cardMaxWithdrawAmount = bankEntityList.get(0).getBalance();
                withdrawalTvCardNumber.setText(AppUtil.hideCardNumber(cardNo));
                withdrawalTvAccountName.setText(bankEntityList.get(0).getSettlementAccountName());

                // The adapter gets the whole list, including the default, for the bottom sheet.
                cashBankAdapter.setBankList(bankEntityList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshBankList(EventCenter<Boolean> eventCenter) {
        // After a card is added, the list is fetched again without a loader, and successOne then
        // resets the default to the first card.
        if (eventCenter.getEventCode() == EventCode.ADD_CARD_EVENT) {
            doublePresenter.doRequest1(false, HttpMethod.GET);
        }
    }

    @Override
    public void successTwo(String response) {
        RxToast.success("提现受理成功");
        // Broadcasts AMOUNT_REFRESH so the wallet reloads before the screen closes.
        EventBus.getDefault().post(new EventCenter<>(EventCode.AMOUNT_REFRESH));
        // Closing uses the same slide animation as the other exits.
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);


    }

    @Override
    public void errorOne(String error) {
        // A failed card-list load only warns; the screen stays usable with no card and no limit.
        RxToast.warning(error);
    }

    @Override
    public void errorTwo(String error) {
        RxToast.error(error);
        // The error is both toasted and shown in a dialog; retry resends the same POST with the
        // current amount and card, unless it comes too soon after a recent click.
        showRetryDialog(error, "重试", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // 双击按钮保护
                if (AppUtil.isFastDoubleClick()) {
                    return;
                }
                doublePresenter.doRequest2(true, HttpMethod.POST);
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                WithdrawalActivity.this.finish();
                WithdrawalActivity.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
    }

    @OnClick({R.id.withdrawal_icon_card, R.id.withdrawal_card_layout})
    public void selectSettleCard() {

        // The sheet is built anew on each open but reuses the one adapter, so it shows the last
        // list successOne set.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.layout_bottom_cash_bank_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.layout_bottom_bank_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(cashBankAdapter);
        TextView tvCancel = view.findViewById(R.id.layout_bottom_bank_tv_cancel);

        dialog.setContentView(view);
        // Outside taps and back do not close it; only cancel, a card pick or add-card does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The container behind the sheet's content is made transparent; a failure there is only
        // logged and the sheet still shows.
        try {
            Object parent = view.getParent();
            ((View) parent).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The listener is replaced on every open so that a pick dismisses the sheet currently
        // shown.
        cashBankAdapter.setCashBankClickListener(new CashBankAdapter.CashBankClickListener() {
            @Override
            public void clickItem(int position, SettleCardEntity settleCardEntity) {
                cardNo = settleCardEntity.getSettlementAccount();
                cardMaxWithdrawAmount = settleCardEntity.getBalance();

                withdrawalTvCardNumber.setText(AppUtil.hideCardNumber(settleCardEntity.getSettlementAccount()));
                withdrawalTvAccountName.setText(settleCardEntity.getSettlementAccountName());

                dialog.dismiss();
            }
        });
        //新增结算卡
        view.findViewById(R.id.layout_bottom_bank_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // AddBankCardActivity gets an empty bundle; a later ADD_CARD_EVENT reloads the
                // list through onEventRefreshBankList.
                forward(AddBankCardActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog held in ElvesRemind's static field so it does not outlive this
        // screen.
        if (ElvesRemind.rxDialogSureCancel != null) {
            ElvesRemind.rxDialogSureCancel.dismiss();
        }
    }

    @Override
    public String getTAG() {
        return WithDrawalRecordActivity.class.getName();
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        // Card-list endpoint given to the presenter for the first request.
        return "/wallet/getSettleBankList";
    }

    @Override
    public String getUrlTwo() {
        // Withdrawal endpoint for the POST sent from goToTx, getAgentStatus and the retry dialog.
        return "/wallet/orgWithDraw";
    }
}
