/*
 * Collects an agent's basic onboarding details (name, province and city, legal person and ID
 * number, phone, registration address and number, two frozen-rate percentages and two settlement
 * modes), validates them and forwards them to AgentMerchantAuthSetFeeActivity. When the intent
 * extra MODIFY_STATUS is "1", loadData issues a GET through the presenter, and successOne fills
 * the form via initView, locking the phone and ID fields. Pressing next runs checkInput, which
 * copies every view value into fields, then issues a POST; successTwo builds the request object
 * from those fields and forwards it. Separately, initViews loads a province, city and district
 * tree on a background thread, and the three-level picker is built from it on the main thread.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.model.CityBean;
import com.zenvito.agent.merchant.model.CityInfo;
import com.zenvito.agent.merchant.model.CountyModel;
import com.zenvito.agent.merchant.model.PickerCityModel;
import com.zenvito.agent.merchant.model.PickerProveModel;
import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;
import com.zenvito.agent.merchant.mvp.presenter.DoublePresenterImpl;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;
import com.zenvito.agent.merchant.widget.PhbSingleBaseDialogView;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okio.BufferedSource;
import okio.Okio;

/**
 * 代理商入网-基本信息设置
 */
@Layout(layoutId = R.layout.activity_agent_auth_basic)
public class AgentMerchantAuthBasicActivity extends BaseActivity implements IDoubleCallBack {

    @BindView(R.id.leftRightEt_agent_name)
    LeftAndRightEditTextLayout leftRightEtAgentName;  //代理商名称
    @BindView(R.id.leftRightEt_agent_fr_dj_radio)
    LeftAndRightEditTextLayout leftRightEtAgentFrDjRadio;  //分润冻结比例
    @BindView(R.id.leftRightEt_agent_id_card)
    LeftAndRightEditTextLayout leftRightEtAgentIdCard;  //法人代表身份证
    @BindView(R.id.leftRightEt_agent_phone)
    LeftAndRightEditTextLayout leftRightEtAgentPhone;  //联系人手机号
    @BindView(R.id.leftRightEt_agent_register_address)
    LeftAndRightEditTextLayout leftRightEtAgentRegisterAddress;  //注册地址
    @BindView(R.id.leftRightEt_agent_return_djie)
    LeftAndRightEditTextLayout leftRightEtAgentReturnDjie;  //返利冻结百分比
    @BindView(R.id.leftRightEt_agent_register_num)
    LeftAndRightEditTextLayout leftRightEtAgentRegisterNum;  //注册号
    @BindView(R.id.leftRightEt_agent_id_card_name)
    LeftAndRightEditTextLayout leftRightEtAgentIdCardName;//法人代表姓名
    @BindView(R.id.leftRightEt_agent_profit_model)
    LinearLayout leftRightEtAgentProfitModel;//结算方式，收益模式
    @BindView(R.id.leftRightEt_agent_return_js_model)
    LinearLayout leftRightEtAgentReturnJsModel;  //结算方式，返利模式
    /**
     * Province and city row; its text is set by initView and by the picker, and checkInput reads
     * it back.
     */
    @BindView(R.id.leftRightEt_agent_prov)
    LeftAndRightLayout leftRightEtAgentProv;

    @BindView(R.id.btn_agent_auth_btn_submit)
    Button btnStandardAuthBtnSubmit;     //下一步
    /**
     * Banner image, hidden in edit mode.
     */
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;

    /**
     * In each group the "one" button encodes value 1 and any other choice encodes 0, both in
     * successTwo and in getParamsTwo.
     */
    @BindView(R.id.rb_protit_one)
    RadioButton mRbProtitOne;
    @BindView(R.id.rb_profit_two)
    RadioButton mRbProfitTwo;
    @BindView(R.id.rb_return_one)
    RadioButton mRbReturnOne;
    @BindView(R.id.rb_return_two)
    RadioButton mRbReturnTwo;

    /**
     * In edit mode both groups get listeners in initView that warn when the loaded mode was 0 and
     * the first button is picked.
     */
    @BindView(R.id.rg_method)
    RadioGroup mRgMethod;
    @BindView(R.id.rg_method_two)
    RadioGroup mRgMethodTwo;

    /**
     * These strings are filled only by checkInput, so successTwo relies on checkInput having run
     * before the POST it answers.
     */
    private String name;                 //代理商名称
    private String idCard;               //身份证
    private String contactPhone;         //联系人号码
    private String locationCity;         //所属城市
    /**
     * Set either from the loaded detail in initView or by the picker; while null, checkInput
     * rejects the form even if the row shows text.
     */
    private CityInfo cityInfo;           //返回的所属城市信息
    private String idCardName;           //法人代表姓名
    private String registerAddress;      //注册地址
    private String registerNumber;       //注册号
    private String freezeProportion;          //分润冻结比例
    private String returnProportion;          //返利冻结比例
    /**
     * Stays null until the city data has loaded, so selectProvCity ignores taps until then.
     */
    private OptionsPickerView optionsPickerView;  //省市区联动的pickerview

    /**
     * Read from the intent; loadData, getParamsTwo and successTwo all compare it to "1".
     */
    private String modify_status;      // 1 为修改，其他为新增
    private String orgId;              // 修改任务需要的orgid

    /**
     * Set only by successOne; in edit mode successTwo refuses to forward while it or its base info
     * is null.
     */
    private AgentMerchantReq oldAgentMerchantReq; //之前的信息
    private DoublePresenterImpl mDoublePresenter; //修改基本信息的的请求

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The picker is built only when this asynchronous load delivers, not before initViews
        // returns.
        loadCityInfo();
    }

    /**
     * 请求基本信息
     */
    @Override
    protected void loadData() {
        modify_status = getIntent().getStringExtra("MODIFY_STATUS");
        orgId = getIntent().getStringExtra("orgId");
        // The presenter is given this activity, which supplies the URLs and parameters below and
        // receives the success and error callbacks.
        mDoublePresenter = new DoublePresenterImpl(this);
        if ("1".equals(modify_status)) {
            agentBasicImageTop.setVisibility(View.GONE);
            tvTitle.setText("代理商修改-基本信息");
            // Only edit mode fetches the existing detail; in new mode the form starts empty and
            // oldAgentMerchantReq stays null.
            mDoublePresenter.doRequest1(true, HttpMethod.GET);
        } else {
            tvTitle.setText("代理商入网");
        }
    }

    @Override
    public Context getIContext() {
        return this;
    }

    @Override
    public String getUrlOne() {
        return "/org/orgQueryDetail";
    }

    @Override
    public WeakHashMap<String, Object> getParamsOne() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The org to query comes from the "orgId" intent extra read in loadData.
        params.put("queryOrgId", orgId);
        return params;
    }

    @Override
    public void successOne(String success) {
        // An empty body is ignored silently, leaving the form unfilled and oldAgentMerchantReq
        // null.
        if (!TextUtils.isEmpty(success)) {
            oldAgentMerchantReq = JSON.parseObject(success, AgentMerchantReq.class);
            initView(oldAgentMerchantReq);
        }

    }

    @Override
    public void successTwo(String success) {
        // Runs after the base-info check passes; the request is assembled from the fields captured
        // by checkInput, not from the server reply.
        AgentMerchantReq agentMerchantReq = new AgentMerchantReq();
        AgentMerchantReq.OrgBaseInfoBean orgBaseInfoBean = new AgentMerchantReq.OrgBaseInfoBean();
        orgBaseInfoBean.setOrgName(name);
        if (cityInfo != null) {
            orgBaseInfoBean.setOrgCity(cityInfo.getCityCode());
            orgBaseInfoBean.setOrgProv(cityInfo.getProvCode());
        }
        orgBaseInfoBean.setRegAddr(registerAddress);
        orgBaseInfoBean.setLegalId(idCard);
        orgBaseInfoBean.setLegalPerson(idCardName);
        orgBaseInfoBean.setBusinessLicense(registerNumber);
        // checkInput only ensures this text is non-empty; Integer.valueOf turns "10" into 10 and
        // throws NumberFormatException for text that is not an integer.
        orgBaseInfoBean.setProfitFrozenRate(Integer.valueOf(freezeProportion));
        orgBaseInfoBean.setPhone(contactPhone);
        // Same encoding as getParamsTwo: first button checked gives 1, anything else gives 0.
        if (mRbProtitOne.isChecked()) {
            orgBaseInfoBean.setProfitModel(Integer.valueOf(1));
        } else {
            orgBaseInfoBean.setProfitModel(Integer.valueOf(0));
        }

        if (mRbReturnOne.isChecked()) {
            orgBaseInfoBean.setMarketModel(Integer.valueOf(1));
        } else {
            orgBaseInfoBean.setMarketModel(Integer.valueOf(0));
        }
        orgBaseInfoBean.setMarketFrozenRate(Integer.valueOf(returnProportion));
        Bundle bundle = new Bundle();
        // In edit mode the existing orgId and the full old detail travel along, so the next screen
        // can tell an update from a new agent.
        if ("1".equals(modify_status)) {
            if (oldAgentMerchantReq == null || oldAgentMerchantReq.getOrgBaseInfo() == null) {
                RxToast.error("代理商详情获取失败");
                return;
            }
            //修改时需要携带orgId和原详情
            orgBaseInfoBean.setOrgId(oldAgentMerchantReq.getOrgBaseInfo().getOrgId());
            bundle.putString("AGENT_DETAIL", JSON.toJSONString(oldAgentMerchantReq));
        }
        agentMerchantReq.setOrgBaseInfo(orgBaseInfoBean);

        // AGENT_BASIC_INFO is always present; AGENT_DETAIL is only added in edit mode.
        bundle.putString("AGENT_BASIC_INFO", JSON.toJSONString(agentMerchantReq));
        forward(AgentMerchantAuthSetFeeActivity.class, bundle);
    }

    private void initView(AgentMerchantReq agentMerchantReqq) {
        final AgentMerchantReq.OrgBaseInfoBean orgBaseInfo = agentMerchantReqq.getOrgBaseInfo();
        if (orgBaseInfo != null) {

            // Phone and ID number are shown but not editable in edit mode, which matches
            // getParamsTwo leaving them out of the check.
            leftRightEtAgentPhone.getInputView().setEnabled(false);
            leftRightEtAgentPhone.setEtContent(orgBaseInfo.getPhone());
            leftRightEtAgentRegisterAddress.setEtContent(orgBaseInfo.getRegAddr());
            leftRightEtAgentPhone.showDeleteButton(false);

            // Rebuilding cityInfo from the stored codes lets checkInput pass without reopening the
            // picker; area code and name stay unset here.
            cityInfo = new CityInfo();
            // A null or empty city name becomes "", and surrounding spaces are trimmed, so the row
            // shows e.g. "浙江省" + "杭州市" = "浙江省杭州市".
            String provCity = TextUtils.isEmpty(orgBaseInfo.getOrgCityName()) ? "" : orgBaseInfo.getOrgCityName().trim();
            cityInfo.setCityName(provCity);
            cityInfo.setProvName(orgBaseInfo.getOrgProvName());
            cityInfo.setCityCode(orgBaseInfo.getOrgCity());
            cityInfo.setProvCode(orgBaseInfo.getOrgProv());
            leftRightEtAgentProv.setLeftRightTvValue(cityInfo.getProvName() + cityInfo.getCityName(), getResources().getColor(R.color.black));

            leftRightEtAgentName.setEtContent(orgBaseInfo.getOrgName());
            leftRightEtAgentRegisterNum.setEtContent(orgBaseInfo.getBusinessLicense());
            leftRightEtAgentIdCardName.setEtContent(orgBaseInfo.getLegalPerson());
            leftRightEtAgentIdCard.getInputView().setEnabled(false);
            leftRightEtAgentIdCard.setEtContent(orgBaseInfo.getLegalId());
            leftRightEtAgentIdCard.showDeleteButton(false);

            // Only switches to the second button when the loaded value is 0; any other value
            // leaves whatever the layout had checked.
            if (orgBaseInfo.getProfitModel() == 0) { //日结
                mRbProfitTwo.setChecked(true);
            }

            // Likewise only a loaded value of 1 checks the first return button.
            if (orgBaseInfo.getMarketModel() == 1) {
                mRbReturnOne.setChecked(true);
            }

            // Appending "" turns the number into text, e.g. 10 becomes "10".
            leftRightEtAgentFrDjRadio.setEtContent(orgBaseInfo.getProfitFrozenRate() + "");
            leftRightEtAgentReturnDjie.setEtContent(orgBaseInfo.getMarketFrozenRate() + ""); //返利冻结比例

            // The listeners are attached after the setChecked calls above, so filling the form
            // raises no warning and only user changes do.
            mRgMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int ids = radioGroup.getCheckedRadioButtonId();
                    if (ids == R.id.rb_protit_one) {
                        // Warns only when the loaded profit mode was 0 and the user picks the
                        // first button; the dialog merely informs and does not undo the choice.
                        if (orgBaseInfo.getProfitModel() == 0) {
                            showSingleRemind(AgentMerchantAuthBasicActivity.this, "提示", "分润结算模式由日结改为月结,下级所有代理商都将更新为月结模式,请谨慎操作。", "知道了", new PhbSingleBaseDialogView.OnConfirmListener() {
                                @Override
                                public void onConfirm(PhbSingleBaseDialogView dialog) {
                                    dialog.dismiss();
                                }
                            }).showDialog();
                        }
                    }
                }
            });

            mRgMethodTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    int ids = radioGroup.getCheckedRadioButtonId();
                    if (ids == R.id.rb_return_one) {
                        // Same rule for the return mode, keyed on the loaded market model being 0.
                        if (orgBaseInfo.getMarketModel() == 0) {
                            showSingleRemind(AgentMerchantAuthBasicActivity.this, "提示", "返利结算模式由日结改为月结,下级所有代理商都更新为月结模式,请谨慎操作。", "知道了", new PhbSingleBaseDialogView.OnConfirmListener() {
                                @Override
                                public void onConfirm(PhbSingleBaseDialogView dialog) {
                                    dialog.dismiss();
                                }
                            }).showDialog();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void errorOne(String errorInfo) {
        // The form stays as it is, so in edit mode a later next press is stopped by successTwo's
        // null check.
        RxToast.error("代理商详情获取失败");
    }

    /*代理商基本信息校验失败*/
    @Override
    public void errorTwo(String errorInfo) {
        // Shows the server's own message in a single-button dialog that only dismisses.
        showSingleRemind(errorInfo, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });
    }

    @Override
    public WeakHashMap<String, Object> getParamsTwo() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // ID number and phone are sent only for new agents, since in edit mode those fields are
        // locked.
        if (!"1".equals(modify_status)) {
            params.put("legalPersonId", idCard);
            params.put("phone", contactPhone);
        }
        int profitSettleMod = 0;
        if (mRbProtitOne.isChecked()) {
            profitSettleMod = 1;
        }
        params.put("profitSettleMod", profitSettleMod);
        int retunrSettleMod = 0;
        if (mRbReturnOne.isChecked()) {
            retunrSettleMod = 1;
        }
        params.put("returnSettleMod", retunrSettleMod);

        // The type value is the fixed string "02" for every check request.
        params.put("type", "02");
        return params;
    }

    @Override
    public String getUrlTwo() {
        return "/org/orgBaseInfoChk";
    }

    /**
     * 判断输入信息
     *
     * @return true 输入合法
     */
    public boolean checkInput() {
        // All view values are copied before any test, so the fields are refreshed even when
        // validation fails.
        name = leftRightEtAgentName.getInputContent();
        freezeProportion = leftRightEtAgentFrDjRadio.getInputContent();
        idCard = leftRightEtAgentIdCard.getInputContent();
        idCardName = leftRightEtAgentIdCardName.getInputContent();
        contactPhone = leftRightEtAgentPhone.getInputContent();
        locationCity = leftRightEtAgentProv.getTextViewContent();
        registerAddress = leftRightEtAgentRegisterAddress.getInputContent();
        returnProportion = leftRightEtAgentReturnDjie.getInputContent();
        registerNumber = leftRightEtAgentRegisterNum.getInputContent();
        // Checks run in this order and the first failure's toast is the only one shown.
        if (TextUtils.isEmpty(name)) {
            RxToast.warning("代理商名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(locationCity) || (cityInfo == null)) {
            RxToast.warning("代理商归属省市区不能为空");
            return false;
        } else if (TextUtils.isEmpty(idCardName)) {
            RxToast.warning("法人代表名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(idCard)) {
            RxToast.warning("法人代表身份证号不能为空");
            return false;
        } else if (TextUtils.isEmpty(contactPhone) || !AppUtil.isPhone(contactPhone)) {
            RxToast.warning("请输入正确的联系人手机号");
            return false;
        } else if (TextUtils.isEmpty(freezeProportion)) {
            RxToast.warning("分润冻结比例不能为空");
            return false;
        } else if (TextUtils.isEmpty(returnProportion)) {
            RxToast.warning("返利冻结比例不能为空");
            return false;
        } else if (idCard.length() < 18) {
            RxToast.warning("法人代表身份证格式错误");
            return false;
        }
        return true;
    }

    /**
     * 下一步
     */
    @OnClick(R.id.btn_agent_auth_btn_submit)
    public void next() {
        // Hides the keyboard first; only valid input sends the POST, and forwarding happens later
        // in successTwo.
        AppUtil.HideKeyboard(btnStandardAuthBtnSubmit);
        if (checkInput()) {
            mDoublePresenter.doRequest2(true, HttpMethod.POST);
        }
    }

    /**
     * Three parallel lists for the picker: province i, city proveModels[i]→cityModel[i][j],
     * district areaModel[i][j][k], all indexed by the same positions.
     */
    private ArrayList<CityBean> proveModels = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityModel = new ArrayList<>();  //城市二级列表
    private ArrayList<ArrayList<ArrayList<CityBean>>> areaModel = new ArrayList<>(); //县级三级列表

    /**
     * 初始化省市区
     *
     * @param proveModelList
     */
    private void initProvAndCity(List<PickerProveModel> proveModelList) {
        // Appends to the shared lists without clearing them, so one call per load gives one entry
        // per province.
        for (int i = 0; i < proveModelList.size(); i++) {//遍历全国省份
            String provName = proveModelList.get(i).getName();
            String provCode = proveModelList.get(i).getCode();
            proveModels.add(new CityBean(provCode, provName));
            List<PickerCityModel> perCityList = proveModelList.get(i).getCities();//获取省下面的市
            ArrayList<CityBean> perCity = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> perPerArray = new ArrayList<>();

            // These three regions get one city and one district, both equal to the province
            // itself, so every picker column has an entry; picking 香港特别行政区 gives that name three
            // times in a row and a city code equal to the province code.
            if ("台湾省".equals(provName)) {

                perCity.add(new CityBean(provCode, provName));
                ArrayList<CityBean> perArea = new ArrayList<>();
                perArea.add(new CityBean(provCode, provName));
                perPerArray.add(perArea);

            } else if ("澳门特别行政区".equals(provName)) {

                perCity.add(new CityBean(provCode, provName));
                ArrayList<CityBean> perArea = new ArrayList<>();
                perArea.add(new CityBean(provCode, provName));
                perPerArray.add(perArea);

            } else if ("香港特别行政区".equals(provName)) {

                perCity.add(new CityBean(provCode, provName));
                ArrayList<CityBean> perArea = new ArrayList<>();
                perArea.add(new CityBean(provCode, provName));
                perPerArray.add(perArea);

            } else {
                for (int j = 0; j < perCityList.size(); j++) {//遍历该省份下面的市
                    String perName = perCityList.get(j).getName();
                    String perCode = perCityList.get(j).getCode();
                    perCity.add(new CityBean(perCode, perName));

                    ArrayList<CityBean> perArea = new ArrayList<>();
                    List<CountyModel> diss = perCityList.get(j).getDistricts();
                    // A city with no districts gets an empty district list.
                    for (int k = 0; k < diss.size(); k++) {
                        String perAreaName = diss.get(k).getName();
                        String perAreaCode = diss.get(k).getCode();
                        perArea.add(new CityBean(perAreaCode, perAreaName));
                    }
                    perPerArray.add(perArea);
                }
            }
            cityModel.add(perCity);
            areaModel.add(perPerArray);
        }

        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = proveModels.get(options1).getName()
                        + cityModel.get(options1).get(option2).getName()
                        + areaModel.get(options1).get(option2).get(options3).getName();

                // A fresh CityInfo replaces any one loaded in edit mode, now with district code
                // and name filled.
                cityInfo = new CityInfo();
                cityInfo.setProvName(proveModels.get(options1).getName());
                cityInfo.setProvCode(proveModels.get(options1).getCode());
                cityInfo.setCityCode(cityModel.get(options1).get(option2).getCode());
                cityInfo.setCityName(cityModel.get(options1).get(option2).getName());
                cityInfo.setAreaCode(areaModel.get(options1).get(option2).get(options3).getCode());
                cityInfo.setAreaName(areaModel.get(options1).get(option2).get(options3).getName());

                leftRightEtAgentProv.setLeftRightTvValue(tx, getResources().getColor(R.color.black));
            }
        })
                .setTitleText("省市区选择")//标题
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置选择的值
                .setCancelColor(getResources().getColor(R.color.lightskyblue))
                .setSubmitColor(getResources().getColor(R.color.lightskyblue))
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        // The picker reads the three lists filled above, so they must be complete before this
        // call.
        optionsPickerView.setPicker(proveModels, cityModel, areaModel); //三级选择器

    }

    private List<PickerProveModel> pickerProveModels;   //选择省市区的数据源

    private void loadCityInfo() {
        Observable.create(new ObservableOnSubscribe<List<PickerProveModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PickerProveModel>> e) throws Exception {
                // An empty stored string means nothing is cached yet, which sends the code to the
                // bundled asset.
                String cityJson = SharedUtil.read(ResourceProvider.SP_APP_BASIC_CITY_JSON, "");
                if (TextUtils.isEmpty(cityJson)) {
                    AssetManager assetManager = getAssets();//获得assets资源管理器
                    InputStream cityIs = assetManager.open("cityList.json");
                    BufferedSource citySource = Okio.buffer(Okio.source(cityIs));
                    JSONArray citys;
                    try {
                        // The source is closed in finally, so the stream is released even if
                        // parsing throws.
                        citys = JSON.parseArray(citySource.readString(Charset.forName("utf-8")));
                    } finally {
                        citySource.close();
                    }
                    // Storing the parsed array lets later loads skip the asset and read from
                    // shared storage.
                    SharedUtil.save(ResourceProvider.SP_APP_BASIC_CITY_JSON, citys.toJSONString());
                    pickerProveModels = JSON.parseArray(citys.toJSONString(), PickerProveModel.class);
                    e.onNext(pickerProveModels);
                } else {
                    pickerProveModels = JSON.parseArray(cityJson, PickerProveModel.class);
                    e.onNext(pickerProveModels);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<PickerProveModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PickerProveModel> pickerProveModels) {
                // Keeps the delivered list in the field as well, the same list subscribe already
                // stored there.
                AgentMerchantAuthBasicActivity.this.pickerProveModels = pickerProveModels;
                initProvAndCity(pickerProveModels);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 点击选择省市区
     */
    @OnClick(R.id.leftRightEt_agent_prov)
    public void selectProvCity() {
        // Hides the keyboard by way of the name input before the picker opens over it.
        AppUtil.HideKeyboard(leftRightEtAgentName.getInputView());
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    @Override
    public String getTAG() {
        return this.getClass().getName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, in both new and edit modes.
        SharedUtil.save("TEMP_CACHE_FEE_INFO", "");//传值为空，清除之前缓存的费率信息
    }
}
