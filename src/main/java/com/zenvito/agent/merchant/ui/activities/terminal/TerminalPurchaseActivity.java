/*
 * A purchase form where the user picks a promotion activity, a terminal model and a count, sees
 * prices computed from the activity, and submits a purchase request. loadData starts the
 * activity-list request; successOne fills parallel activity lists, labels the first activity and
 * calls getActivityInfo, which stores the unit and first-payment prices and sets the stage and
 * terminal-type radios. The model picker is fed by getFirmInfo, which loads manufacturers and then
 * calls getModelsInfo for the models of the manufacturer at firmPosition. Confirming a model
 * stores its numbers through saveModelChoice, and getParamsTwo later reads them. The count watcher
 * and getActivityInfo both call showFigures once a count and both prices are present, and a
 * successful submit shows a dialog that closes the screen.
 */
package com.zenvito.agent.merchant.ui.activities.terminal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.ActivityInfo;
import com.zenvito.agent.merchant.model.AgentActivityResponse;
import com.zenvito.agent.merchant.model.FirmInfo;
import com.zenvito.agent.merchant.model.ModelInfo;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftCenterLayout;
import com.zenvito.agent.ui.util.RxDataTool;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Going by the URLs they return, the One methods serve the activity-list request and the Two
 * methods serve the purchase request, which the presenter built in initViews runs.
 */
@Layout(layoutId = R.layout.activity_terminal_purchase)
public class TerminalPurchaseActivity extends BaseActivity implements IDoubleCallBack {

    @BindView(R.id.layout_activity)
    LeftCenterLayout mLayoutActivity;
    @BindView(R.id.layout_specfit_model)
    LeftCenterLayout mLayoutSpecfitModel;
    @BindView(R.id.layout_purchase_count)
    LeftAndRightEditTextLayout mLayoutPurchaseCount;
    @BindView(R.id.layout_stages_count)
    LeftCenterLayout mLayoutStagesCount;
    @BindView(R.id.layout_unit_price)
    LeftCenterLayout mLayoutUnitPrice;
    @BindView(R.id.layout_first_payment)
    LeftCenterLayout mLayoutFirstPayment;
    @BindView(R.id.layout_stages_sum)
    LeftCenterLayout mLayoutStagesSum;
    @BindView(R.id.layout_all_price)
    LeftCenterLayout mLayoutAllPrice;
    @BindView(R.id.rb_stage_one)
    RadioButton mRbStageOne;
    @BindView(R.id.rb_stage_two)
    RadioButton mRbStageTwo;
    @BindView(R.id.rg_stage_method)
    RadioGroup mRgStageMethod;
    @BindView(R.id.ll_stage_layout)
    LinearLayout mLlStageLayout;
    @BindView(R.id.rl_stage)
    RelativeLayout mRlStage;
    @BindView(R.id.btn_apply_terminal)
    Button mBtnApplyTerminal;
    @BindView(R.id.rb_type_one)
    RadioButton mRbTypeOne;
    @BindView(R.id.rb_type_two)
    RadioButton mRbTypeTwo;
    @BindView(R.id.rg_type_method)
    RadioGroup mRgTypeMethod;


    /**
     * Stays null until successOne builds it from the loaded activities, so tapping the activity
     * row does nothing before then.
     */
    private OptionsPickerView optionsPickerView; //活动选择

    /**
     * These three lists are appended together in successOne, so index i in each refers to the same
     * activity. pos indexes all three.
     */
    private List<String> activityIds = new ArrayList<>();
    private List<String> activityNames = new ArrayList<>();
    private List<Boolean> is_stages = new ArrayList<>();

    /**
     * Both positions are updated while the model picker scrolls. firmPosition picks the
     * manufacturer whose models are loaded, and both positions are passed back to the picker as
     * its selection.
     */
    private int firmPosition = 0; //firm-item position
    private int modelPosition = 0; //model-item position
    /**
     * The index of the chosen activity. It starts at 0, which is the activity successOne labels
     * first, and changes only when the activity picker is confirmed.
     */
    private int pos = 0;

    /**
     * Raw manufacturer and model records from the latest responses. mModelInfos is what the model
     * picker's confirm handler reads the model name from.
     */
    private List<FirmInfo> mFirmInfos = new ArrayList<>();
    private List<ModelInfo> mModelInfos = new ArrayList<>();

    /**
     * mFirmNames and mfrNos carry an extra entry at index 0, so their index i matches mFirmInfos
     * index i - 1. mModelNames and mModelNos follow mModelInfos index for index.
     */
    private List<String> mFirmNames = new ArrayList<>();
    private List<String> mModelNames = new ArrayList<>();
    private List<String> mfrNos = new ArrayList<>();
    private List<String> mModelNos = new ArrayList<>();

    /**
     * A two-column picker whose first column lists manufacturers and whose second lists the models
     * of the manufacturer last loaded.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * The latest text of the count field. showFigures reads it as the count.
     */
    private String temp;
    private DoublePresenterImpl mDoublePresenter;
    //实际的单价
    private BigDecimal unitPrice;
    /**
     * The per-unit first payment from the activity info. When it is absent, showFigures shows only
     * the total.
     */
    private BigDecimal firPrice;
    private String totalPrice;
    /**
     * Created on the first successful submit. While it is non-null, the submit button sends no
     * further purchase request.
     */
    private MaterialDialog materialDialog;
    //确认时的厂商编号、机型编号和机型名字
    private String mSelMfrNo;
    private String mSelModelNo;
    private String mSelModelName;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is given this activity, so the URL, parameter and result methods below are
        // the ones it uses.
        mDoublePresenter = new DoublePresenterImpl(this);

        // The count field opens the numeric keyboard, because showFigures turns the text straight
        // into a BigDecimal.
        mLayoutPurchaseCount.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);

        mLayoutPurchaseCount.getInputView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field on a leading zero rejects counts such as "0" or "05". The
                // clear fires this watcher again with an empty string, which computes nothing.
                temp = editable.toString();
                if (temp.toString().startsWith("0")) {
                    editable.clear();
                } else {
                    // Figures are computed only once the activity info has supplied both prices.
                    // If the count comes first, getActivityInfo computes them when the prices
                    // arrive.
                    if (!RxDataTool.isEmpty(temp) && !RxDataTool.isEmpty(firPrice) && !RxDataTool.isEmpty(unitPrice)) {
                        showFigures();
                    }

                }
            }
        });

        // The confirm handler stores the picked numbers before updating the label, so the submit
        // parameters match what the label shows.
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                saveModelChoice(options1, options2);

                // Column index 0 is the extra "不指定机型" entry that getFirmInfo puts first.
                if (options1 == 0) {

                    mLayoutSpecfitModel.setLeftRightTvValue("不指定机型", getResources().getColor(R.color.black));
                } else {
                    if (!RxDataTool.isEmpty(mModelInfos)) {
                        // options2 is read from mModelInfos, which holds the models of the
                        // manufacturer whose list was loaded last.
                        mLayoutSpecfitModel.setLeftRightTvValue(mModelInfos.get(options2).getModNm(), getResources().getColor(R.color.black));
                    }
                }

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Each scroll stores the positions and reloads the manufacturers and then the
                // models for firmPosition, so the second column follows the first. Every scroll
                // costs two requests.
                firmPosition = options1;
                modelPosition = options2;
                getFirmInfo();
            }
        })
                .setTitleText("机型选择")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(firmPosition, modelPosition)
                .setCancelColor(getResources().getColor(R.color.lightskyblue))
                .setSubmitColor(getResources().getColor(R.color.lightskyblue))
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .build();

        initListener();
    }

    /**
     * 是否有分期切换
     */
    private void initListener() {
        // The first stage option shows the stage detail layout and the second hides it. successOne
        // and getActivityInfo also set these radios from the activity.
        mRgStageMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_stage_one:
                        mLlStageLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_stage_two:
                        mLlStageLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        //获取所有活动
        mDoublePresenter.doRequest1(false, HttpMethod.POST);
    }

    @OnClick({R.id.layout_activity, R.id.layout_specfit_model, R.id.btn_apply_terminal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_activity:
                if (null != optionsPickerView) {
                    optionsPickerView.show();
                }
                break;
            case R.id.layout_specfit_model:
                if (mOptionsPickerView != null) {

                    // The picker is shown at once, and its columns are replaced when the
                    // manufacturer and model responses arrive.
                    getFirmInfo();

                    mOptionsPickerView.show();
                }
                break;
            case R.id.btn_apply_terminal:
                // Submitting needs valid input and no existing success dialog. After one success,
                // further taps only act once the screen is recreated.
                if (checkInput()) {
                    if (materialDialog == null) {
                        mDoublePresenter.doRequest2(false, HttpMethod.POST);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and cannot be cancelled, so its positive button is the only way
     * out, and that button also finishes the activity.
     */
    private void ApplySuceessDialog() {

        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(TerminalPurchaseActivity.this)
                    .title("采购提醒")
                    .content("申请成功，请前往采购单查询跟踪进度")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).cancelable(false)
                    .show();
        } else {
            materialDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it is not left on the window of a destroyed
        // activity.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * 判断机型和采购数量是否为空
     */
    private boolean checkInput() {

        // The activity list, the model text and the count are checked. The activity comes from
        // pos, which starts at 0.
        if (RxDataTool.isEmpty(activityIds)) {
            RxToast.warning("请选择活动");
            return false;
        }

        // Once a model choice has been made, the label holds text even for "不指定机型", so this check
        // passes.
        if (RxDataTool.isEmpty(mLayoutSpecfitModel.getTextViewContent())) {
            RxToast.warning("请选择指定机型");
            return false;
        }

        // Because leading zeros are cleared, a non-empty count here is a positive whole number.
        if (RxDataTool.isEmpty(mLayoutPurchaseCount.getInputContent())) {

            RxToast.warning("请输入采购数量");
            return false;
        }

        return true;
    }

    @Override
    public String getUrlOne() {
        return "/org/getAllActivity";
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        // The activity list is requested with no parameters.
        return new WeakHashMap<>();
    }

    @Override
    public String getUrlTwo() {
        return "/terminal/purchase";
    }

    /**
     * Every index used here must match the list it reads. pos indexes activityIds. The model
     * values are the ones saved when the model choice was last set.
     */
    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // pos comes from the activity picker, whose entries are activityNames, so it stays within
        // activityIds. checkInput has already rejected an empty list.
        map.put("activityId", activityIds.get(pos)); //活动id
        map.put("purchaseCount", mLayoutPurchaseCount.getInputContent());//采购数目
        // Sends 1 when the first stage option is checked, otherwise 0.
        map.put("hasStage", mRbStageOne.isChecked() ? 1 : 0); //是否分期
        // The model fields are sent only if saveModelChoice found a loaded model list. Otherwise
        // the request leaves them out.
        if (mSelModelNo != null) {
            map.put("terminalModel", mSelModelNo);
            // When "不指定机型" was chosen, mSelMfrNo is the value paired with that entry, not a
            // manufacturer from the response.
            map.put("mfrNo", mSelMfrNo);
        }

        if (mSelModelName != null) {
            map.put("modelName", mSelModelName);//机型名字
        }

        return map;
    }

    /**
     * Shows the figures for the count in temp: the total, and with a first payment also the staged
     * sum and the first payment.
     */
    private void showFigures() {
        // This is the full price for the count: with unitPrice 299 and a count of 3, 299 × 3 =
        // 897.00.
        totalPrice = String.valueOf(unitPrice.multiply(new BigDecimal(temp)).setScale(2, BigDecimal.ROUND_HALF_UP));
        // The total is written before the stage check, so it shows even for activities without a
        // first payment.
        mLayoutAllPrice.setLeftRightTvValue(totalPrice, getResources().getColor(R.color.black));
        if (!RxDataTool.isEmpty(firPrice)) {
            // Each unit is split into a first payment (firPrice) and a staged remainder. With
            // firPrice 99 the staged sum is 200 × 3 = 600.00 and the first payment 99 × 3 = 297.00.
            BigDecimal bigDecimal = unitPrice.subtract(firPrice);
            // Both staged figures use the same count and rounding as the total, to two places with
            // half-up rounding.
            String stagePrice = bigDecimal.multiply(new BigDecimal(temp)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            mLayoutStagesSum.setLeftRightTvValue(stagePrice, getResources().getColor(R.color.black));
            mLayoutFirstPayment.setLeftRightTvValue(firPrice.multiply(new BigDecimal(temp)).setScale(2, BigDecimal.ROUND_HALF_UP).toString(), getResources().getColor(R.color.black));
        }
    }

    /**
     * Clears the three fields, then fills them from the current lists. firmPos is read against
     * mfrNos, which includes the extra first entry, and modelPos against mModelNos, which does
     * not. For example, confirming (2, 1) stores mfrNos[2], the number of mFirmInfos[1], and the
     * values at index 1 of mModelNos and mModelNames.
     */
    private void saveModelChoice(int firmPos, int modelPos) {
        mSelMfrNo = null;
        mSelModelNo = null;
        mSelModelName = null;
        if (!RxDataTool.isEmpty(mModelNos)) {
            mSelModelNo = mModelNos.get(modelPos);
            mSelMfrNo = mfrNos.get(firmPos);
        }
        if (!RxDataTool.isEmpty(mModelNames)) {
            mSelModelName = mModelNames.get(modelPos);
        }
    }

    @Override
    public void successOne(String result) {

        JSONObject jsonObject = JSON.parseObject(result);
        // A missing or empty "list" leaves the activity lists and the activity picker untouched.
        JSONArray array = jsonObject.getJSONArray("list");
        if (!RxDataTool.isEmpty(array)) {
            List<AgentActivityResponse.ListBean> listBeen = JSON.parseArray(array.toString(), AgentActivityResponse.ListBean.class);
            if (!RxDataTool.isEmpty(listBeen)) {
                for (AgentActivityResponse.ListBean b : listBeen) {
                    activityNames.add(b.getActivityName());
                    activityIds.add(b.getActivityId());
                    // is_stages gets one entry per activity, so its indexes match activityIds.
                    // An empty extStr01 counts as no stage.
                    if (!RxDataTool.isEmpty(b.getExtStr01())) {
                        // Only the exact value "Y" marks an activity as staged.
                        if ("Y".equals(b.getExtStr01())) {
                            is_stages.add(true);
                        } else {
                            is_stages.add(false);
                        }
                    } else {
                        is_stages.add(false);
                    }
                }

                // pos is 0 here on the first load, so the first activity is labelled. This matches
                // the one whose info is fetched next.
                mLayoutActivity.setLeftRightTvValue(listBeen.get(pos).getActivityName(), getResources().getColor(R.color.black));
                // The stage radios and layouts are set here from the first activity, so
                // getActivityInfo is told to skip that step on this first call.
                if (!RxDataTool.isEmpty(is_stages)) {
                    if (is_stages.get(0)) {
                        mRbStageOne.setChecked(true);
                        mLlStageLayout.setVisibility(View.VISIBLE);
                        mRlStage.setVisibility(View.VISIBLE);
                    } else {
                        mRbStageTwo.setChecked(true);
                        mLlStageLayout.setVisibility(View.GONE);
                        mRlStage.setVisibility(View.GONE);
                    }
                    getActivityInfo(true);
                }

                // Built only now, because the picker's data is the activity names just collected.
                optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        mLayoutActivity.setLeftRightTvValue(activityNames.get(options1), getResources().getColor(R.color.black));
                        // pos is set before getActivityInfo, which reads the activity id and stage
                        // flag at pos.
                        pos = options1;
                        //查询详细的活动信息
                        getActivityInfo(false);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Scrolling the activity picker resets the model choice to "不指定机型" at
                        // positions 0 and 0, so no earlier model stays paired with a new activity.
                        firmPosition = 0;
                        modelPosition = 0;
                        mLayoutSpecfitModel.setLeftRightTvValue("不指定机型", getResources().getColor(R.color.black));
                        saveModelChoice(0, 0);
                    }
                }).setTitleText("活动选择")
                        .setContentTextSize(18)
                        .setDividerColor(Color.LTGRAY)
                        .setSelectOptions(0)
                        .setCancelColor(getResources().getColor(R.color.lightskyblue))
                        .setSubmitColor(getResources().getColor(R.color.lightskyblue))
                        .setTextColorCenter(Color.LTGRAY)
                        .isCenterLabel(false)
                        .build();

                /*此处设置下拉数据*/
                optionsPickerView.setPicker(activityNames);//一级选择器
            }

        }

    }

    /**
     * 请求机具厂商
     */
    private void getFirmInfo() {

        WeakHashMap<String, Object> map = new WeakHashMap<>();

        // The terminal type comes from the type radios, which getActivityInfo sets from the
        // activity. The manufacturer list therefore follows the activity's terminal type.
        map.put("type", mRbTypeOne.isChecked() ? 1 : 0);

        RestClient.builder()
                .url("/terminal/giveout/mfrs")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        // The list is read as a raw string and parsed only if it is non-empty.
                        // Otherwise the manufacturer and model lists keep their old contents.
                        String s = JSON.parseObject(response).getString("list");
                        if (!RxDataTool.isEmpty(s)) {

                            // The lists are cleared and then refilled with the prepended entry
                            // first. This keeps index i in mFirmNames and mfrNos on the same
                            // manufacturer.
                            mFirmInfos = JSON.parseArray(s, FirmInfo.class);
                            mFirmNames.clear();
                            mfrNos.clear();
                            mFirmNames.add("不指定机型");
                            mfrNos.add("999999999");

                            if (!RxDataTool.isEmpty(mFirmInfos)) {
                                //将厂商名字和编号放入一级选项
                                for (FirmInfo info : mFirmInfos) {
                                    mFirmNames.add(info.getMfrNm());
                                    mfrNos.add(info.getMfrNo());
                                }

                                // Loads models for the manufacturer at firmPosition. At position 0
                                // this sends the number paired with the extra first entry.
                                getModelsInfo(mfrNos.get(firmPosition));
                            }


                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        // Shows the server message for a failed manufacturer request.
                        RxToast.error(msg);
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取选择的机型
     */
    private void getModelsInfo(String manNo) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("mfrNo", manNo);
        // Sends the same type value as the manufacturer request, so models are filtered by the
        // same terminal type.
        map.put("type", mRbTypeOne.isChecked() ? 1 : 0);

        RestClient.builder()
                .params(map)
                .url("/terminal/giveout/mods")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        String s = JSON.parseObject(response).getString("list");


                        // An empty list leaves the previous models in place, so the second column
                        // may still show another manufacturer's models.
                        if (!RxDataTool.isEmpty(s)) {
                            mModelInfos = JSON.parseArray(s, ModelInfo.class);

                            mModelNames.clear();
                            mModelNos.clear();

                            // Names and numbers are refilled together so that index i in each
                            // matches mModelInfos index i.
                            for (ModelInfo info : mModelInfos) {
                                mModelNames.add(info.getModNm());
                                mModelNos.add(info.getModNo());
                            }

                            // Both columns are replaced with the current manufacturers and models,
                            // and the picker keeps the positions the user scrolled to.
                            mOptionsPickerView.setSelectOptions(firmPosition, modelPosition);
                            mOptionsPickerView.setNPicker(mFirmNames, mModelNames, null);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        // Shows the error code rather than the message.
                        RxToast.error(code);
                    }
                })
                .build()
                .get();
    }

    /**
     * Fetches the details of the activity at pos. isFirst skips the stage update, which successOne
     * has already done for the first activity.
     */
    private void getActivityInfo(final boolean isFirst) {

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("activityId", activityIds.get(pos));

        RestClient.builder()
                .params(map)
                .url("/terminal/activityInfo")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {


                        JSONObject object = JSON.parseObject(response);
                        String s = object.getString("activityInfo");
                        if (!RxDataTool.isEmpty(s)) {

                            ActivityInfo info = JSON.parseObject(s, ActivityInfo.class);

                            if (!isFirst) {
                                // Reads the stage flag at pos, which successOne stored in the same
                                // order as activityIds.
                                if (is_stages.get(pos)) {
                                    mRbStageOne.setChecked(true);
                                    mLlStageLayout.setVisibility(View.VISIBLE);
                                    mRlStage.setVisibility(View.VISIBLE);
                                } else {
                                    mRbStageTwo.setChecked(true);
                                    mLlStageLayout.setVisibility(View.GONE);
                                    mRlStage.setVisibility(View.GONE);
                                }
                            }


                            if (!RxDataTool.isEmpty(info)) {

                                //终端类型
                                if ("1".equals(info.getTrmType())) {
                                    // A terminal type of "1" checks the first type option. Any
                                    // other value, including null, checks the second.
                                    mRbTypeOne.setChecked(true);
                                } else {
                                    mRbTypeTwo.setChecked(true);
                                }

                                // Appending "" turns the stage count into label text.
                                mLayoutStagesCount.setLeftRightTvValue(info.getStaNum() + "", getResources().getColor(R.color.black));
                                // Both prices are kept for showFigures. Until this runs they are
                                // null and the count watcher computes nothing.
                                unitPrice = info.getTrmPri();
                                firPrice = info.getFirPay();
                                // The unit price is shown rounded to two places, so 299 appears as
                                // 299.00.
                                mLayoutUnitPrice.setLeftRightTvValue(unitPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString(), getResources().getColor(R.color.black));

                                //尚未输入采购数量时不计算总价
                                if (!RxDataTool.isEmpty(temp)) {
                                    // Covers a count typed before the prices arrived, and
                                    // recomputes the figures when the activity changes.
                                    showFigures();
                                }

                            }
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        RxToast.error(msg);
                    }
                }).build()
                .get();
    }

    @Override
    public void successTwo(String result) {
        JSONObject object = JSON.parseObject(result);
        object.getString("msg");
        // A successful purchase shows the reminder dialog, whose button then closes the screen.
        ApplySuceessDialog();
    }

    @Override
    public void errorTwo(String code) {
        // Errors from either request are shown as their code.
        RxToast.error(code);
    }

    @Override
    public void errorOne(String code) {
        RxToast.error(code);
    }

    /**
     * 点击输入框以外的区域时收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event is always passed on, so views still
        // get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its window
     * bounds. For a field at left 100 and width 200, right is 300, so a touch at x = 350 returns
     * true. The comparisons are strict, so a touch exactly on an edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // With no focused window token there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    @Override
    public Context getIContext() {
        // The activity itself serves as the context the callback interface asks for.
        return this;
    }
}
