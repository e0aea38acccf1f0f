/*
 * Collects the settlement bank account for an agent that is being added or edited, then submits
 * the whole agent request. The intent carries a JSON request built by earlier screens and, in edit
 * mode, the old request. initViews parses these and pre-fills the form, then loads province and
 * city data off the main thread into a two-level picker. The bank and branch come back from picker
 * activities through onActivityResult, and a photo of the card can be cropped and sent for
 * card-number recognition. On submit, checkInput validates the form; getParams_2 and getUrl build
 * the body and pick the endpoint for singlePresenter, and success closes the earlier flow screens.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.AppActManager;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentMerchantReq;
import com.zenvito.agent.merchant.model.BankCityInfo;
import com.zenvito.agent.merchant.model.BankCityInfos;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.model.BankSubInfo;
import com.zenvito.agent.merchant.model.CityBean;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.ImageUtil;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.util.RxPhotoTool;
import com.zenvito.agent.ui.util.RxToast;
import com.orhanobut.logger.Logger;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.Eleves;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.garvoza.jingling.network.utils.AppUtil;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import okio.BufferedSource;
import okio.Okio;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ISingleCallback so the presenter created in loadData can take this activity as its
 * callback, and PermissionCallbacks so EasyPermissions can report the camera permission result.
 */
@Layout(layoutId = R.layout.activity_agent_auth_settle)
public class AgentMerchantAuthSettleActivity extends BaseActivity implements ISingleCallback, EasyPermissions.PermissionCallbacks {

    /**
     * These request codes must differ from each other, from 5001 and from UCrop.REQUEST_CROP,
     * because onActivityResult tells the results apart only by code.
     */
    private static final int BANK_PICKER_REQUEST_CODE = 17;//选择银行请求ID
    private static final int BRANCH_PICKER_REQUEST_CODE = 18;//选择支行请求ID
    /**
     * Passed to EasyPermissions.requestPermissions; the granted and denied callbacks ignore the
     * code because this is the only permission request here.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 19;//用户授权
    private String accountName;
    @BindView(R.id.add_agent_bank_btn_submit)
    Button addBankBtnSubmit;
    @BindView(R.id.add_bank_name_tv)
    TextView addBankNameTv;
    @BindView(R.id.agent_basic_image_top)
    ImageView agentBasicImageTop;
    @BindView(R.id.add_bank_et_accountno)
    EditText addBankEtAccountno;
    @BindView(R.id.add_bank_branch_tv_name)
    TextView addBankBranchTvName;
    @BindView(R.id.add_bank_address_tv_name)
    TextView addBankAddressTvName;
    @BindView(R.id.add_bank_name_tv_label)
    TextView addBankNameTvLabel;//开户银行名称
    @BindView(R.id.add_bank_name_no_layout)
    ConstraintLayout addBankNameNoLayout;
    @BindView(R.id.add_bank_name_x_)
    Guideline addBankNameX;
    @BindView(R.id.add_accountno_x_)
    Guideline addAccountnoX;
    @BindView(R.id.add_account_tv_name)
    EditText addAccountTvName;
    @BindView(R.id.add_card_num_icon_sm)
    ImageView addCardNumIconSm;
    @BindView(R.id.add_account_no_tv_label)
    TextView addAccountNoTvLabel;
    @BindView(R.id.add_account_no_layout)
    ConstraintLayout addAccountNoLayout;
    @BindView(R.id.add_branch_tv_label)
    TextView addBranchTvLabel;
    @BindView(R.id.add_branch_layout)
    ConstraintLayout addBranchLayout;
    @BindView(R.id.add_account_x_)
    Guideline addAccountX;
    @BindView(R.id.add_account_layout)
    ConstraintLayout addAccountLayout;
    @BindView(R.id.add_address_tv_label)
    TextView addAddressTvLabel;
    @BindView(R.id.add_address_layout)
    ConstraintLayout addAddressLayout;
    @BindView(R.id.add_address_x_)
    Guideline addAddressX;
    @BindView(R.id.agent_settle_type_cb_no)
    CheckBox agentSettleTypeCbNo;
    private SinglePresenterImpl singlePresenter;
    /**
     * Raw JSON from the intent. It is parsed into agentMerchantReq, which is the object that
     * getParams_2 fills and sends.
     */
    private String basicInfo;//接受的基本信息和费率信息
    private String legalPerson;//接受的legalPerson
    private String orgName;
    /**
     * Set either from the old request in initView or from the city picker. It stays null until one
     * of these runs, and checkInput and selectBranch refuse to go on while it is null.
     */
    private BankCityInfo bankCityInfo;//结算银行和支行地址
    private BankInfo bankInfo;//银行信息
    /**
     * Cleared when a different bank is picked, so a branch of the previous bank cannot be
     * submitted with the new bank.
     */
    private BankSubInfo subBankInfo;//支行信息
    private WeakHashMap<String, Object> basicInfoParams;
    private OptionsPickerView optionsPickerView;
    /**
     * Parallel to cityModel: cityModel.get(i) holds the cities of the province at
     * proveModels.get(i), and the picker callback depends on that index match.
     */
    private ArrayList<CityBean> proveModels = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityModel = new ArrayList<>();
    private AgentMerchantReq.OrgBaseInfoBean orgBaseInfo;
    private AgentMerchantReq agentMerchantReq;
    /**
     * Its non-empty value is the gate in selectBranch. It is set together with bankInfo from the
     * picked bank or from the old request.
     */
    private String mainBankSname;//上级银行简称
    //申请相机和存储权限数组
    private String[] PERMISSION = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<BankCityInfos> bankCityInfosList = new ArrayList<>();
    /**
     * Non-null means edit mode. It changes the title, the endpoint in getUrl, the success toast
     * and the activity-fee fallback in getParams_2.
     */
    private AgentMerchantReq oldAgentMerchantReq;
    @BindView(R.id.add_grant_account_layout)
    ConstraintLayout agentGrantAccountLayout;//授权账户名称布局
    @BindView(R.id.add_grant_id_card_layout)
    ConstraintLayout agentGrantIdLayout;//授权人身份证布局
    @BindView(R.id.agent_grant_settle_type_cb_ok)
    CheckBox agentGrantSettleTypeCbOk;//授权人授权
    @BindView(R.id.agent_grant_settle_type_layout)
    ConstraintLayout agentGrantCbLayout;//授权布局
    @BindView(R.id.agent_settle_type_cb_public)
    CheckBox agentSettleTypeCbPublic;//对公
    @BindView(R.id.agent_settle_type_cb_private)
    CheckBox agentSettleTypeCbPrivate;//对私
    @BindView(R.id.add_grant_account_tv_name)
    EditText addGrantAccountTvName;//授权人姓名
    @BindView(R.id.add_grant_account_tv_idcard)
    EditText addGrantAccountTvIdcard;//授权人身份证
    private String grantAccountName;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // agentMerchantReq is created only when this extra is non-empty, and getParams_2 writes
        // into it, so the flow expects the earlier screens to pass it.
        basicInfo = getIntent().getStringExtra("AGENT_BASIC_AND_FEE_INFO");//接受的基本信息和费率信息

        String oldReq = getIntent().getStringExtra("OLD_MERCHANT_REQ");//旧信息
        if (!TextUtils.isEmpty(basicInfo)) {
            agentMerchantReq = JSON.parseObject(basicInfo, AgentMerchantReq.class);
            orgBaseInfo = agentMerchantReq.getOrgBaseInfo();
            legalPerson = orgBaseInfo.getLegalPerson();
            orgName = orgBaseInfo.getOrgName();
            // Private settlement is the default. The account-name field is disabled, so its text
            // is only ever set by code, starting with the legal person's name.
            agentSettleTypeCbPrivate.setChecked(true);
            addAccountTvName.setEnabled(false);
            if (!TextUtils.isEmpty(this.legalPerson)) {
                addAccountTvName.setText(legalPerson);//法人名称
            }
        }
        // Starts the asynchronous city load. The picker it builds does not touch bankCityInfo
        // until the user picks an entry, so the edit-mode values set below are kept.
        initLoadCityInfo();

        // A non-empty old request switches to edit mode: the top image is hidden and the saved
        // settlement values are copied into the form.
        if (!TextUtils.isEmpty(oldReq)) {
            oldAgentMerchantReq = JSON.parseObject(oldReq, AgentMerchantReq.class);
            agentBasicImageTop.setVisibility(View.GONE);
            tvTitle.setText("代理商修改-结算信息");
            if (null != oldAgentMerchantReq) {
                AgentMerchantReq.OrgSettInfoBean orgSettInfo = oldAgentMerchantReq.getOrgSettInfo();
                initView(orgSettInfo);
            }
        } else {
            tvTitle.setText("代理商入网");
        }

    }

    /**
     * Rebuilds bankCityInfo, bankInfo and subBankInfo from the saved settlement, so checkInput
     * passes without the user picking the bank, branch or city again. bankInfo gets only a name
     * here, not an id.
     */
    private void initView(AgentMerchantReq.OrgSettInfoBean orgSettInfo) {
        if (orgSettInfo != null) {
            bankCityInfo = new BankCityInfo();
            bankCityInfo.setProvName(orgSettInfo.getBankProvName());
            bankCityInfo.setCityName(orgSettInfo.getBankCityName());
            bankCityInfo.setCityCode(orgSettInfo.getBankCity());
            bankCityInfo.setProvCode(orgSettInfo.getBankProv());
            // The settlement type uses the same coding that getParams_2 writes: 1 is public and 0
            // is private. In isAuthorization "0" means authorized and "1" means not authorized,
            // and an empty value is treated like "1".
            int settleType = orgSettInfo.getSettleType();
            String isAuthorization = orgSettInfo.getIsAuthorization();


            if (1 == settleType) {//对公
                agentGrantCbLayout.setVisibility(View.GONE);
                agentGrantIdLayout.setVisibility(View.GONE);
                agentGrantAccountLayout.setVisibility(View.GONE);

                agentSettleTypeCbPublic.setChecked(true);
                agentSettleTypeCbPrivate.setChecked(false);
                // Public settlement shows the organisation name from the new request as the
                // account name, because checkInput requires an exact match with orgName.
                addAccountTvName.setText(orgName);
            } else if (0 == settleType) {//对私
                agentSettleTypeCbPrivate.setChecked(true);
                agentSettleTypeCbPublic.setChecked(false);
                agentGrantCbLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(isAuthorization)) {//没有选择授权结算
                    addAccountTvName.setText(legalPerson);
                    agentSettleTypeCbNo.setChecked(true);
                    agentGrantSettleTypeCbOk.setChecked(false);
                    agentGrantIdLayout.setVisibility(View.GONE);

                    agentGrantAccountLayout.setVisibility(View.GONE);

                } else if ("0".equals(isAuthorization)) {//授权结算
                    agentGrantSettleTypeCbOk.setChecked(true);
                    agentSettleTypeCbNo.setChecked(false);
                    // In authorized mode the account name is the authorizer's name rather than the
                    // legal person's.
                    grantAccountName = orgSettInfo.getAuthorizerName();
                    addGrantAccountTvIdcard.setText(orgSettInfo.getAuthorizerId());
                    addGrantAccountTvName.setText(orgSettInfo.getAuthorizerName());
                    addAccountTvName.setText(grantAccountName);
                    agentGrantIdLayout.setVisibility(View.VISIBLE);
                    agentGrantAccountLayout.setVisibility(View.VISIBLE);
                } else if ("1".equals(isAuthorization)) {//非授权结算
                    agentSettleTypeCbNo.setChecked(true);
                    addAccountTvName.setText(legalPerson);


                    agentGrantSettleTypeCbOk.setChecked(false);

                    agentGrantIdLayout.setVisibility(View.GONE);
                    agentGrantAccountLayout.setVisibility(View.GONE);
                }
            }


            // Setting mainBankSname here lets selectBranch open the branch picker without picking
            // the bank again.
            mainBankSname = orgSettInfo.getBankName();
            bankInfo = new BankInfo();
            bankInfo.setBankName(orgSettInfo.getBankName());
            subBankInfo = new BankSubInfo();
            subBankInfo.setUnitedBankNo(orgSettInfo.getBankCode());//支行代码
            subBankInfo.setSubBranchName(orgSettInfo.getBankBranch());//支行名称
            addBankEtAccountno.setText(orgSettInfo.getAcctNo());
            addBankBranchTvName.setText(orgSettInfo.getBankBranch());
            addBankNameTv.setText(orgSettInfo.getBankName());
            // Shows province and city joined directly, without the suffix that the picker callback
            // appends.
            addBankAddressTvName.setText(bankCityInfo.getProvName() + bankCityInfo.getCityName());
        }
    }

    @Override
    protected void loadData() {
        // singlePresenter is created here; next() calls it on submit.
        singlePresenter = new SinglePresenterImpl(this);
        //对私
        agentSettleTypeCbPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each listener acts only when its box becomes checked; unchecking does nothing.
                // Checking private unchecks public, which fires the public listener with false,
                // and that listener ignores it. This keeps exactly one of the two boxes checked
                // without looping.
                if (b) {
                    agentGrantCbLayout.setVisibility(View.VISIBLE);
                    // If authorized settlement was already chosen, the authorizer's name becomes
                    // the account name when it is not empty; otherwise the legal person's name is
                    // restored.
                    if (agentGrantSettleTypeCbOk.isChecked()) {
                        agentGrantAccountLayout.setVisibility(View.VISIBLE);
                        agentGrantIdLayout.setVisibility(View.VISIBLE);
                        grantAccountName = addGrantAccountTvName.getText().toString();//授权人姓名
                        if (!TextUtils.isEmpty(grantAccountName)) {
                            addAccountTvName.setText(grantAccountName);
                        }
                    } else {
                        addAccountTvName.setText(legalPerson);
                    }

                    agentSettleTypeCbPublic.setChecked(false);

                }
            }
        });
        //对公
        agentSettleTypeCbPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Mirrors the private listener: public hides the authorization section and
                    // uses the organisation name, the only name checkInput accepts for public
                    // settlement.
                    agentSettleTypeCbPrivate.setChecked(false);
                    addAccountTvName.setText(orgName);
                    agentGrantCbLayout.setVisibility(View.GONE);
                    agentGrantAccountLayout.setVisibility(View.GONE);
                    agentGrantIdLayout.setVisibility(View.GONE);
                }

            }
        });
        //授权代理人结算 对私 在对私的时候
        agentGrantSettleTypeCbOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Acts only while private is checked. Unchecking the non-authorized box fires its
                // listener with false, which is ignored, so the two authorization boxes stay
                // exclusive.
                if (b) {
                    if (agentSettleTypeCbPrivate.isChecked()) {
                        agentGrantAccountLayout.setVisibility(View.VISIBLE);
                        agentGrantIdLayout.setVisibility(View.VISIBLE);
                        agentSettleTypeCbNo.setChecked(false);
                        grantAccountName = addGrantAccountTvName.getText().toString();//授权人姓名
                        if (!TextUtils.isEmpty(grantAccountName)) {
                            addAccountTvName.setText(grantAccountName);
                        }
                    }
                }
            }
        });
        //非授权的情况
        agentSettleTypeCbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Choosing non-authorized hides the authorizer fields and unchecks the authorized
                // box. An empty legal person name leaves the account name unchanged.
                if (b) {
                    agentGrantAccountLayout.setVisibility(View.GONE);
                    agentGrantIdLayout.setVisibility(View.GONE);
                    agentGrantSettleTypeCbOk.setChecked(false);
                    if (!TextUtils.isEmpty(legalPerson)) {
                        addAccountTvName.setText(legalPerson);//法人名称
                    }
                }

            }
        });

        addGrantAccountTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Each edit posts a copy of the authorizer name into the account name one second
                // later. Each runnable reads the live Editable when it runs, so after a quick
                // burst such as typing two letters, both runnables copy the full text. Clearing
                // the field leaves the last non-empty name in place.
                Eleves.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(editable.toString())) {
                            addAccountTvName.setText(editable);
                        }

                    }
                }, 1000);
            }
        });
    }

    /**
     * 银行选择
     */
    @OnClick(R.id.add_bank_name_no_layout)
    public void selectBank() {
        // Hides the soft keyboard before opening the bank list; the result comes back through
        // onActivityResult with BANK_PICKER_REQUEST_CODE.
        AppUtil.HideKeyboard(addBankNameNoLayout);
        //跳转银行列表页
        forwardForResult(BankPickerActivity.class, BANK_PICKER_REQUEST_CODE);
    }

    /**
     * 选择支行
     */
    @OnClick(R.id.add_branch_layout)
    public void selectBranch() {
        AppUtil.HideKeyboard(addBranchLayout);
        //跳转支行
        if (!TextUtils.isEmpty(mainBankSname) && null != bankCityInfo) {
            // The branch picker is given the bank's short name and the province and city codes to
            // filter branches. bankInfo is non-null here because mainBankSname is only set
            // together with it.
            Bundle bundle = new Bundle();
            bundle.putString("mainBankSname", mainBankSname);//银行简称
            bundle.putString("cityCode", bankCityInfo.getCityCode());
            bundle.putString("provCode", bankCityInfo.getProvCode());
            bundle.putString("bankName", bankInfo.getBankName());
            // When the bank came from initView, no id was set on bankInfo, so BankInfo's default
            // value is sent.
            bundle.putInt("id", bankInfo.getId());
            forwardForResult(SubBankPickerActivity.class, bundle, BRANCH_PICKER_REQUEST_CODE);
        } else {
            // Reached when no bank has been chosen or no city has been picked, in either order.
            RxToast.warning("请先选择开户银行和开户行所在城市");
        }
    }

    /**
     * Reads the cached province/city JSON from shared preferences. On a first run it reads the
     * bank_area.json asset as UTF-8, caches the re-serialized array, then emits the parsed list
     * once; onComplete is never signalled.
     */
    private void initLoadCityInfo() {
        //异步加载和解析数据
        Observable.create(new ObservableOnSubscribe<List<BankCityInfos>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BankCityInfos>> emmiter) throws Exception {
                Logger.e("开始解析城市");
                String str = SharedUtil.read(ResourceProvider.SP_APP_BANK_CITY_JSON, "");
                //缓存数据
                if (TextUtils.isEmpty(str)) {
                    //加载解析 asset目录下的数据  json格式
                    BufferedSource buffer = Okio.buffer(Okio.source(getAssets().open("bank_area.json")));
                    String config;
                    try {
                        // The finally block closes the asset stream even if reading or decoding
                        // fails.
                        config = buffer.readString(Charset.forName("utf-8"));
                    } finally {
                        buffer.close();
                    }
                    JSONArray jsonArray = JSON.parseArray(config);
                    // Caching the text means later launches skip the asset read and go straight to
                    // the else branch.
                    SharedUtil.save(ResourceProvider.SP_APP_BANK_CITY_JSON, jsonArray.toJSONString());
                    LogUtils.e(" " + jsonArray.toJSONString());

                    // Parses the re-serialized text into typed BankCityInfos, which is also the
                    // form the cached branch parses.
                    emmiter.onNext(JSON.parseArray(jsonArray.toJSONString(), BankCityInfos.class));
                } else {
                    //解析缓存的
                    List<BankCityInfos> bankCityInfos = JSON.parseArray(str, BankCityInfos.class);

                    LogUtils.e("缓存数据 " + bankCityInfos.toString());
                    emmiter.onNext(bankCityInfos);

                }

            }
        }).subscribeOn(Schedulers.newThread()). // 在新线程加载数据
                observeOn(AndroidSchedulers.mainThread()).  //在主线程显示数据
                subscribe(new Observer<List<BankCityInfos>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<BankCityInfos> bankCityInfos) {
                LogUtils.e("initLoadCityInfo " + bankCityInfos.toString());
                bankCityInfosList = bankCityInfosList;

                // Runs on the main thread through observeOn, so the picker is built where view
                // work is allowed.
                initWheelCityPicker(bankCityInfos);
            }

            @Override
            public void onError(Throwable e) {
                // A load or parse failure is only logged. optionsPickerView then stays null and
                // tapping the address row does nothing.
                LogUtils.e("initLoadCityInfo " + e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //开户银行所在地
    private void initWheelCityPicker(List<BankCityInfos> bankCityInfosList) {
        // Appends to proveModels and cityModel without clearing them first. Each province adds
        // exactly one city list, which keeps the two lists index-aligned.
        for (int i = 0; i < bankCityInfosList.size(); i++) {
            String provCode = bankCityInfosList.get(i).getCode();
            String provName = bankCityInfosList.get(i).getName();
            proveModels.add(new CityBean(provCode, provName));
            List<BankCityInfos.CitiesBean> citiesBeans = bankCityInfosList.get(i).getCities();
            ArrayList<CityBean> bankSubInfoList = new ArrayList<>();
            for (int j = 0; j < citiesBeans.size(); j++) {
                String cityCode = citiesBeans.get(j).getCode();
                String cityName = citiesBeans.get(j).getName();
                bankSubInfoList.add(new CityBean(cityCode, cityName));
            }
            cityModel.add(bankSubInfoList);
        }

        // options1 is the province index and options2 the city index within it. The third index is
        // ignored because setPicker is given only two levels.
        optionsPickerView = new OptionsPickerBuilder(AgentMerchantAuthSettleActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                CityBean provModel = proveModels.get(options1);
                CityBean cityModel1 = cityModel.get(options1).get(options2);
                // For province "A" and city "B" the label reads "AB城区". The codes, not this label,
                // are what getParams_2 sends.
                String address = provModel.getName()+ cityModel1.getName()+"城区" ;
                addBankAddressTvName.setText(address);
                //初始化结算银行支行地址

                bankCityInfo = new BankCityInfo();
                bankCityInfo.setProvCode(provModel.getCode());//省
                bankCityInfo.setProvName(provModel.getName());//省
                bankCityInfo.setCityCode(cityModel1.getCode());
                bankCityInfo.setCityName(cityModel1.getName());

            }
        }).setTitleText("开户行城市选择")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setCancelColor(ActivityCompat.getColor(AgentMerchantAuthSettleActivity.this, R.color.lightskyblue))
                .setSubmitColor(ActivityCompat.getColor(AgentMerchantAuthSettleActivity.this, R.color.lightskyblue))
                .setTextColorCenter(Color.LTGRAY).
                        isCenterLabel(false)
                .build();


        // Hands over the two aligned lists; the picker shows cityModel.get(i) under province i.
        optionsPickerView.setPicker(proveModels, cityModel);
    }

    //银行、支行选择及拍照裁剪的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.e("onActivityResult requestCode=" + requestCode + " resultCode =" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. A cancelled picker or crop leaves the current bank,
        // branch and card number as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == BANK_PICKER_REQUEST_CODE && null != data) {
                //获取选择的银行信息
                bankInfo = (BankInfo) data.getSerializableExtra("bankInfo");
                mainBankSname = bankInfo.getBankName();
                // A new bank invalidates the old branch, so both the object and the label are
                // cleared and checkInput will require a new branch.
                subBankInfo = null;
                addBankBranchTvName.setText("");
                addBankNameTv.setText(mainBankSname);
            } else if (requestCode == BRANCH_PICKER_REQUEST_CODE && null != data) {
                //获取支行信息
                subBankInfo = (BankSubInfo) data.getSerializableExtra("subBank");
                LogUtils.e("subBankInfo " + JSON.toJSONString(subBankInfo));
                addBankBranchTvName.setText(subBankInfo.getSubBranchName());
            } else if (requestCode == 5001) {//拍照返回
                LogUtils.e("GET_IMAGE_BY_CAMERA");
                initUCrop(RxPhotoTool.imageUriFromCamera);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                LogUtils.e(this.getClass().getName(), "resultUri==>" + resultUri);
                uploadBitmapGetBankInfo(ImageUtil.compressBitmap(BitmapFactory.decodeFile(RxPhotoTool.getImageAbsolutePath(AgentMerchantAuthSettleActivity.this, resultUri)), 100));
            }
        }
    }

    private void initUCrop(Uri uri) {
        // The crop output is named by the current time to the second in the app cache directory,
        // so two crops in the same second write to the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String format = sdf.format(new Date(currentTimeMillis));

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), format + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(AgentMerchantAuthSettleActivity.this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(AgentMerchantAuthSettleActivity.this, R.color.colorPrimaryDark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // Crops to a square capped at 300 by 300 pixels, and the result returns with
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(AgentMerchantAuthSettleActivity.this);
    }

    /**
     * 图片上传到服务器 获取银行信息
     */
    private void uploadBitmapGetBankInfo(Bitmap bitmap) {
        // The body holds the image as the string returned by ImageUtil.bitmapToString and a nested
        // configure map asking for front-side bank-card recognition, posted to /auth/ocr with a
        // loader tied to this activity.
        final WeakHashMap<String, Object> paramas = new WeakHashMap<>();
        paramas.put("image", ImageUtil.bitmapToString(bitmap));
        WeakHashMap<String, Object> configureParams = new WeakHashMap<>();
        configureParams.put("ocrType", "BANK_CARD");
        configureParams.put("side", "front");
        paramas.put("configure", configureParams);
        RestClient.builder().loader(AgentMerchantAuthSettleActivity.this).params(paramas).url("/auth/ocr").success(new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Only ext.card_num is applied, to the card-number field; the user still picks the
                // bank and branch by hand.
                JSONObject obj = JSON.parseObject(response);
                JSONObject ext = obj.getJSONObject("ext");
                ext.getString("bank_name");
                String cardNum = ext.getString("card_num");
                addBankEtAccountno.setText(cardNum);
            }
        }).error(new IError() {
            @Override
            public void onError(String status, String msg) {
                // A failed recognition only shows a toast and leaves the card-number field
                // unchanged.
                RxToast.error("识别失败");
            }
        }).build().post();

    }

    @OnClick(R.id.add_address_layout)
    public void showAddressSelect() {
        // The picker exists only after the asynchronous city load has finished, so an early tap is
        // ignored.
        if (null != optionsPickerView) {
            optionsPickerView.show();
        }
    }

    /**
     * 确认信息
     */
    public boolean checkInput() {
        //银行账户号
        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        // Checks run in form order, and the first failure shows its toast and returns false. Card
        // number, bank, city, branch and account name are each required.
        if (TextUtils.isEmpty(bankCardNo)) {
            RxToast.warning("银行卡号不能为空");
            return false;
        }
        //银行名称
        String bankName = addBankNameTv.getText().toString().trim();
        // Both the label and the backing object are required, because getParams_2 reads codes from
        // the objects rather than from the labels.
        if (TextUtils.isEmpty(bankName) || null == bankInfo) {
            RxToast.warning("银行名称不能为空");
            return false;
        }
        //开户行所在城市
        String address = addBankAddressTvName.getText().toString().trim();
        if (TextUtils.isEmpty(address) || null == bankCityInfo) {
            RxToast.warning("开户行所在地不能为空");
            return false;
        }
        //开户支行
        String branch = addBankBranchTvName.getText().toString().trim();

        if (TextUtils.isEmpty(branch) || null == subBankInfo) {
            RxToast.warning("开户支行不能为空");
            return false;
        }
        //开户姓名
        String accountName = addAccountTvName.getText().toString().trim();
        if (TextUtils.isEmpty(accountName)) {
            RxToast.warning("账户名不能为空");
            return false;
        }
        //结算类型
        String accountType = accountName;
        //对公,账户名称必须和代理商名称一致
        if (agentSettleTypeCbPublic.isChecked()) {
            // Public settlement needs an exact string match. For example, an account name of "Org
            // Ltd" fails against an orgName of "Org Ltd." even though the two look alike.
            if (!orgName.equals(accountType)) {
                RxToast.warning("对公,账户名称必须和代理商名称一致");
                return false;
            }
        }
        //对私,账户名称必须和法人名称一致 或者授权结算
        if (agentSettleTypeCbPrivate.isChecked()) {
            //对私的情况下需要和法人一致,但是如果授权结算 委托人签字
            if (!legalPerson.equals(accountType) && !agentGrantSettleTypeCbOk.isChecked()) {
                // For private settlement, an account name equal to the legal person passes without
                // authorization. Authorized settlement skips the name match but then requires both
                // the authorizer's name and ID number.
                RxToast.warning("对私,账户名称必须和法人名称一致");
                return false;
            } else {//委托人签字,需要填入授权人姓名和身份证
                if (agentGrantSettleTypeCbOk.isChecked()) {
                    if (TextUtils.isEmpty(addGrantAccountTvName.getText())) {
                        RxToast.warning("对私,授权结算,授权人姓名不能为空");
                        return false;
                    }
                    if (TextUtils.isEmpty(addGrantAccountTvIdcard.getText())) {
                        RxToast.warning("对私,授权结算,授权人身份证号不能为空");
                        return false;
                    }
                }
            }
        }
        // Reached only when every required field is present and the settlement-type rules hold.
        return true;
    }

    @OnClick(R.id.add_agent_bank_btn_submit)
    public void next() {
        AppUtil.HideKeyboard(addBankBtnSubmit);
        if (checkInput()) {
            // This string is only logged. The real body is built later in getParams_2, which first
            // adds the settlement section.
            String requestParams = JSON.toJSONString(agentMerchantReq);
            LogUtils.e(this.getClass().getName(), requestParams);
            // Hands the request to the presenter; the reply arrives in success or error.
            singlePresenter.doRequest(true, HttpMethod.POST_STRING);
        }

    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        // Builds the settlement section from the form and from the stored bank, branch and city
        // objects. It expects checkInput to have passed, because it reads bankCityInfo and
        // subBankInfo without null checks.
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        //银行账户号
        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        //银行名称
        String bankName =  addBankNameTv.getText().toString().trim();
        //开户行所在城市
        String address = addBankAddressTvName.getText().toString().trim();
        //开户支行
        String branch = addBankBranchTvName.getText().toString().trim();

        //开户姓名
        String accountName = addAccountTvName.getText().toString().trim();

        AgentMerchantReq.OrgSettInfoBean orgSettInfo = new AgentMerchantReq.OrgSettInfoBean();
        orgSettInfo.setAcctName(accountName);
        orgSettInfo.setBankBranch(branch);
        orgSettInfo.setBankProv(bankCityInfo.getProvCode());
        orgSettInfo.setBankCity(bankCityInfo.getCityCode());
        orgSettInfo.setBankCode(subBankInfo.getUnitedBankNo());
        // Uses the same coding initView reads: public is 1, anything else is 0.
        orgSettInfo.setSettleType(agentSettleTypeCbPublic.isChecked()?1:0);
        orgSettInfo.setBankName(bankName);
        orgSettInfo.setAcctNo(bankCardNo);
        orgSettInfo.setBankAbbreviation("");
        // Public settlement is always sent as non-authorized ("1"). Private sends "0" only when
        // the authorized box is checked.
        if (agentSettleTypeCbPublic.isChecked()) {//如果是对公的情况 这个不选择
            orgSettInfo.setIsAuthorization("1");
        } else {//对私
            orgSettInfo.setIsAuthorization(agentGrantSettleTypeCbOk.isChecked() ? "0" : "1");//0是授权 1是非授权
        }

        // The authorizer's name and ID are sent in every mode, including an empty string when the
        // fields were never filled in.
        orgSettInfo.setAuthorizerName(addGrantAccountTvName.getText().toString().trim());
        orgSettInfo.setAuthorizerId(addGrantAccountTvIdcard.getText().toString().trim());

        // Replaces the settlement section of the shared request object, which already carries the
        // basic and fee information from earlier screens.
        agentMerchantReq.setOrgSettInfo(orgSettInfo);


        /***
         *  判断修改的活动费用是否被更新
         *
         */
        if (oldAgentMerchantReq != null) {
            List<AgentMerchantReq.ActivityFeeBean> oldActivityFee = oldAgentMerchantReq.getActivityFee();
            List<AgentMerchantReq.ActivityFeeBean> activityFee = agentMerchantReq.getActivityFee();//从整个过程的参数中获取activityFee
            if (activityFee == null || activityFee.size() == 0) {
                agentMerchantReq.setActivityFee(oldActivityFee);
            }
        }

        // The whole request is sent as a single JSON string under the reqJSON key.
        params.put("reqJSON", JSON.toJSONString(agentMerchantReq));
        return params;
    }

    /**
     * 新参数和旧的参数合并
     */
    private static List<AgentMerchantReq.ActivityFeeBean> removeDuplicate(List<AgentMerchantReq.ActivityFeeBean> oldActivityFee, List<AgentMerchantReq.ActivityFeeBean> activityFee) {

        List<AgentMerchantReq.ActivityFeeBean> outPutList = new ArrayList<>(oldActivityFee.size());

        for (AgentMerchantReq.ActivityFeeBean feeBean : oldActivityFee) {
            for (int i = 0; i < activityFee.size(); i++) {
                if (!feeBean.getActiveId().equals(activityFee.get(i).getActiveId())) {
                    outPutList.addAll(activityFee);
                }

            }
        }

        return outPutList;
    }


    @Override
    public String getUrl() {
        //判断修改还是提交
        if (null != oldAgentMerchantReq) {
            return "/org/orgUpdate";
        } else {
            return "/org/insert";
        }

    }

    @Override
    public void success(String response) {
        // An empty response is ignored: no toast, no cleanup and the screen stays open.
        if (!TextUtils.isEmpty(response)) {
            // Overwrites the cached fee info with an empty string, so a later run of the flow
            // starts without it.
            SharedUtil.save("TEMP_CACHE_FEE_INFO", "");
            if (null != oldAgentMerchantReq) {
                RxToast.success("代理商修改成功");
            } else {
                RxToast.success("代理商入网成功");
            }
            // Closes the earlier screens of this flow by class name through AppActManager, then
            // closes this one, so the user does not return to a finished form.
            AppActManager.getInstance().finish(AgentMerchantAuthBasicActivity.class.getName());
            AppActManager.getInstance().finish(AgentMerchantAuthSetFeeActivity.class.getName());
            AppActManager.getInstance().finish(AgentMerchantAuthActivitySet.class.getName());
            AppActManager.getInstance().finish(AgentMerchantAuthActivityModifySet.class.getName());
            AppActManager.getInstance().finish(NewActiviesActiviy.class.getName());
            finish();
        }
    }

    @Override
    public void error(String message) {
        // Shows the presenter's error message; the form keeps its values, so the user can
        // resubmit.
        RxToast.warning(message);
    }




    @OnClick(R.id.add_bank_btn_takephoto)
    public void takePhotoBank() {
        // Both camera and external-storage write permission must already be granted to open the
        // camera directly.
        if (EasyPermissions.hasPermissions(this, PERMISSION)) {
            RxPhotoTool.openCameraImage(this);
        } else {
            // Otherwise asks for both, and the answer arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "应用正常运行,必须允许该权限", REQUEST_CAMERA_PERMISSION, PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the camera as soon as the grant arrives; the photo then returns through
        // onActivityResult.
        RxPhotoTool.openCameraImage(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        RxToast.warning("应用正常运行,必须允许该权限");
        // A denial shows a warning. Tapping the camera button asks again.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and OnClick methods to this activity's views after the
        // superclass onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public Context getIContext() {
        // Gives the presenter this activity as its Context.
        return this;
    }
}
