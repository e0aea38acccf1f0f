/*
 * Collects a settlement bank card and submits it: the holder name comes from cached agent info,
 * the card number is typed or read by OCR from a cropped camera photo, and bank, province/city and
 * branch come from two picker activities and a two-level options picker. The bank and the city
 * must be chosen before the branch picker opens, and choosing a new bank clears the branch. The
 * province/city list is loaded off the main thread from a SharedUtil cache or, on first use, from
 * a bundled asset. On submit, checkInput gates the request to SinglePresenterImpl, which is built
 * with this activity; the activity supplies getUrl and getParams_2 and receives success or error.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.Manifest;
import android.app.Activity;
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
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.AgentBasicInfo;
import com.zenvito.agent.merchant.model.BankCityInfo;
import com.zenvito.agent.merchant.model.BankCityInfos;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.model.BankSubInfo;
import com.zenvito.agent.merchant.model.CityBean;
import com.zenvito.agent.merchant.mvp.callback.ISingleCallback;
import com.zenvito.agent.merchant.mvp.presenter.SinglePresenterImpl;
import com.zenvito.agent.merchant.utils.ImageUtil;
import com.zenvito.agent.merchant.utils.LogUtils;
import com.zenvito.agent.ui.eventbus.EventCenter;
import com.zenvito.agent.ui.eventbus.EventCode;
import com.zenvito.agent.ui.util.RxPhotoTool;
import com.zenvito.agent.ui.util.RxToast;
import com.orhanobut.logger.Logger;
import com.garvoza.jingling.network.HttpMethod;
import com.garvoza.jingling.network.RestClient;
import com.garvoza.jingling.network.callback.IError;
import com.garvoza.jingling.network.callback.ISuccess;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import okio.BufferedSource;
import okio.Okio;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加结算卡
 */
@Layout(layoutId = R.layout.activity_add_bank)
public class AddBankCardActivity extends BaseActivity implements ISingleCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Bound by AddBankCardActivity_ViewBinding, which throws if an id is missing from the layout;
     * all of these are set back to null by its unbind.
     */
    @BindView(R.id.add_account_tv_name)
    TextView addAccountTvName;
    @BindView(R.id.add_bank_et_accountno)
    EditText addBankEtAccountno;
    @BindView(R.id.add_card_num_icon_sm)
    ImageView addCardNumIconSm;
    @BindView(R.id.add_bank_name_tv)
    TextView addBankNameTv;
    @BindView(R.id.add_bank_name_no_layout)
    ConstraintLayout addBankNameNoLayout;
    @BindView(R.id.add_address_tv_label)
    TextView addAddressTvLabel;
    @BindView(R.id.add_bank_address_tv_name)
    TextView addBankAddressTvName;
    @BindView(R.id.add_address_layout)
    ConstraintLayout addAddressLayout;

    @BindView(R.id.add_bank_branch_tv_name)
    TextView addBankBranchTvName;
    @BindView(R.id.add_branch_layout)
    ConstraintLayout addBranchLayout;
    @BindView(R.id.add_bank_btn_submit)
    Button addBankBtnSubmit;

    /**
     * 19 tags the EasyPermissions camera request, while 17 and 18 tell the bank and branch picker
     * results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 19;
    private static final int BANK_PICKER_REQUEST_CODE = 17;
    private static final int BRANCH_PICKER_REQUEST_CODE = 18;
    /**
     * Created in loadData and used only by subMit.
     */
    private SinglePresenterImpl singlePresenter;
    /**
     * Province rows, and at the same index that province's city rows; initWheelCityPicker fills
     * both in one loop, and the picker listener reads them with the selected indices.
     */
    private ArrayList<CityBean> proveModels = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityModel = new ArrayList<>();
    private OptionsPickerView optionsPickerView;
    private String settleFlag;
    private String accountName;

    /**
     * Picker selections; checkInput requires bankInfo, bankCityInfo and subBankInfo to be
     * non-null, and a new bank choice sets subBankInfo back to null.
     */
    private BankInfo bankInfo;
    private BankSubInfo subBankInfo;
    /**
     * Name of the chosen bank, copied to the bank name label.
     */
    private String mainBankSname;
    private BankCityInfo bankCityInfo;


    /**
     * Both permissions must be held together before the camera opens.
     */
    private String[] PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,};


    /**
     * Fills the account name from the cached agent JSON, then starts the asynchronous city load;
     * with no cached JSON the name label keeps its layout text.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        String agentInfoJson = SharedUtil.read(ResourceProvider.AGENT_MERCHANT_INFO, "");

        if (!TextUtils.isEmpty(agentInfoJson)) {
            AgentBasicInfo agentBasicInfo = JSON.parseObject(agentInfoJson, AgentBasicInfo.class);
            // Worked cases: settleFlag "0" with empty or "1" isAuthorization uses the settle name,
            // "0" with "0" uses the authorizer name, settleFlag "1" uses the agent name, and any
            // other value leaves accountName unset.
            String settleFlag = agentBasicInfo.getSettleFlag();
            if ("0".equals(settleFlag)) {
                String isAuthorization = agentBasicInfo.getIsAuthorization();
                if (TextUtils.isEmpty(isAuthorization)) {
                    accountName = agentBasicInfo.getSettleName();
                } else {
                    if ("0".equals(isAuthorization)) {
                        accountName = agentBasicInfo.getAuthorizerName();
                    } else if ("1".equals(isAuthorization)) {
                        accountName = agentBasicInfo.getSettleName();
                    }
                }
            } else if ("1".equals(settleFlag)) {
                accountName = agentBasicInfo.getAgentName();
            }
            // An unset or empty name leaves the label as it was, and getParams_2 sends whatever
            // text the label shows.
            if (!TextUtils.isEmpty(accountName)) {
                addAccountTvName.setText(accountName);
            }
        }
        initLoadCityInfo();
    }

    @Override
    public WeakHashMap<String, Object> getParams_2() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        String bankName = addBankNameTv.getText().toString().trim();
        String address = addBankAddressTvName.getText().toString().trim();
        String branchName = addBankBranchTvName.getText().toString().trim();
        String account = addAccountTvName.getText().toString().trim();
        params.put("settlementAccount", bankCardNo);
        params.put("settlementBankName", bankName);
        params.put("settleAddr", address);
        params.put("settleBankBranch", subBankInfo.getSubBranchName());
        params.put("settlementAccountName", account);
        params.put("settlementBank", subBankInfo.getUnitedBankNo());
        params.put("bankAbbreviation", "");
        return params;
    }

    @Override
    public void success(String data) {
        RxToast.success("结算卡添加成功");
        EventBus.getDefault().post(new EventCenter<>(EventCode.ADD_CARD_EVENT, true));
        finish();
    }


    /**
     * Emits the province/city tree once on a new thread and builds the picker on the main thread.
     * Until it arrives optionsPickerView is null, so showAddressSelect does nothing; on error only
     * a log line is written and the picker is never built.
     */
    private void initLoadCityInfo() {
        Observable.create(new ObservableOnSubscribe<List<BankCityInfos>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BankCityInfos>> emitter) throws Exception {
                Logger.e("开始解析城市");
                String bankCityJson = SharedUtil.read(ResourceProvider.SP_APP_BANK_CITY_JSON, "");
                // First run reads the bundled asset as UTF-8 and caches it, so later runs parse
                // the SharedUtil copy instead of the asset.
                if (TextUtils.isEmpty(bankCityJson)) {
                    InputStream is = getAssets().open("bank_area.json");
                    BufferedSource bufferedSource = Okio.buffer(Okio.source(is));
                    String json;
                    try {
                        json = bufferedSource.readString(Charset.forName("utf-8"));
                    } finally {
                        bufferedSource.close();
                    }
                    JSONArray jsonArray = JSON.parseArray(json);
                    // The parsed array is serialized back and stored, then parsed from that same
                    // string into typed objects, so first and later runs parse the same form.
                    SharedUtil.save(ResourceProvider.SP_APP_BANK_CITY_JSON, jsonArray.toJSONString());
                    LogUtils.e(" " + jsonArray.toJSONString());
                    List<BankCityInfos> bankCityInfosList = JSON.parseArray(jsonArray.toJSONString(), BankCityInfos.class);
                    emitter.onNext(bankCityInfosList);
                } else {
                    List<BankCityInfos> bankCityInfosList = JSON.parseArray(bankCityJson, BankCityInfos.class);
                    LogUtils.e("缓存数据 " + bankCityInfosList.toString());
                    emitter.onNext(bankCityInfosList);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BankCityInfos>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<BankCityInfos> bankCityInfos) {
                        LogUtils.e("initLoadCityInfo " + bankCityInfos.toString());
                        initWheelCityPicker(bankCityInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("initLoadCityInfo " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Flattens the tree into the two lists the options picker needs: each province is appended to
     * proveModels and its cities to cityModel in the same iteration, so index i in both lists
     * refers to the same province.
     */
    private void initWheelCityPicker(List<BankCityInfos> bankCityInfosList) {
        for (int i = 0; i < bankCityInfosList.size(); i++) {
            String provCode = bankCityInfosList.get(i).getCode();
            String provName = bankCityInfosList.get(i).getName();
            proveModels.add(new CityBean(provCode, provName));
            List<BankCityInfos.CitiesBean> cities = bankCityInfosList.get(i).getCities();
            ArrayList<CityBean> cityModelList = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                String cityCode = cities.get(j).getCode();
                String cityName = cities.get(j).getName();
                cityModelList.add(new CityBean(cityCode, cityName));
            }
            cityModel.add(cityModelList);
        }
        // Only two levels are passed to setPicker, so options3 is not used; setSelectOptions(0, 1)
        // starts on the first province and its second city.
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: options1 = 2, options2 = 0 picks the third province and its first city;
                // the label shows province name, city name and a fixed suffix, and bankCityInfo
                // keeps both codes for the branch picker.
                CityBean cityBean1 = proveModels.get(options1);
                CityBean cityBean2 = cityModel.get(options1).get(options2);
                String proveStr = cityBean1.getName();
                String cityStr = cityBean2.getName();
                String style = proveStr + cityStr + "城区";
                addBankAddressTvName.setText(style);
                bankCityInfo = new BankCityInfo();
                bankCityInfo.setProvCode(cityBean1.getCode());
                bankCityInfo.setProvName(cityBean1.getName());
                bankCityInfo.setCityCode(cityBean2.getCode());
                bankCityInfo.setCityName(cityBean2.getName());
            }
        }).setTitleText("开户行城市选择")//标题
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)
                .setCancelColor(getResources().getColor(R.color.lightskyblue))
                .setSubmitColor(getResources().getColor(R.color.lightskyblue))
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        optionsPickerView.setPicker(proveModels, cityModel);//二级选择器
    }

    @OnClick(R.id.add_address_layout)
    public void showAddressSelect() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }


    @OnClick(R.id.add_card_num_icon_sm)
    public void takePhotoBank() {

        if (!EasyPermissions.hasPermissions(this, PERMISSION)) {
            EasyPermissions.requestPermissions(this, "应用正常运行,必须允许该权限", REQUEST_CAMERA_PERMISSION, PERMISSION);
        } else {
            RxPhotoTool.openCameraImage(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        RxPhotoTool.openCameraImage(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        RxToast.warning("应用正常运行,必须允许该权限");
    }


    @OnClick(R.id.add_bank_name_no_layout)
    public void goToBankListPicker() {
        forwardForResult(BankPickerActivity.class, BANK_PICKER_REQUEST_CODE);
    }

    @OnClick(R.id.add_branch_layout)
    public void goToBranchBankPicker() {
        if (bankInfo == null) {
            RxToast.warning("请先选择开户银行");
            return;
        }
        if (bankCityInfo == null) {
            RxToast.warning("请先选择开户银行所在省市");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", bankInfo.getId());
        bundle.putString("bankName", bankInfo.getBankName());
        bundle.putString("provCode", bankCityInfo.getProvCode());
        bundle.putString("cityCode", bankCityInfo.getCityCode());
        forwardForResult(SubBankPickerActivity.class, bundle, BRANCH_PICKER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.e("onActivityResult requestCode=" + requestCode + " resultCode =" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BANK_PICKER_REQUEST_CODE && data != null) {
                bankInfo = (BankInfo) data.getSerializableExtra("bankInfo");
                mainBankSname = bankInfo.getBankName();
                // A branch belongs to one bank, so picking a bank clears the earlier branch and
                // its label; checkInput then fails until a new branch is chosen.
                subBankInfo = null;
                addBankBranchTvName.setText("");
                addBankNameTv.setText(mainBankSname);
            } else if (requestCode == BRANCH_PICKER_REQUEST_CODE && data != null) {
                // Only the branch name is shown; the whole object is kept for getParams_2.
                subBankInfo = (BankSubInfo) data.getSerializableExtra("subBank");
                addBankBranchTvName.setText(subBankInfo.getSubBranchName());
            } else if (requestCode == 5001) {
                LogUtils.e("GET_IMAGE_BY_CAMERA");
                // Crops the image at the URI that RxPhotoTool kept when it opened the camera.
                initUCrop(RxPhotoTool.imageUriFromCamera);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                LogUtils.e(this.getClass().getName(), "resultUri==>" + resultUri);
                // Resolves the cropped URI to a file path, decodes and compresses the bitmap, then
                // sends it for card recognition.
                String imageAbsolutePath = RxPhotoTool.getImageAbsolutePath(this, resultUri);
                Bitmap bitmapLoad = BitmapFactory.decodeFile(imageAbsolutePath);
                Bitmap compressBitmap = ImageUtil.compressBitmap(bitmapLoad, 100);
                uploadBitmapGetBankInfo(compressBitmap);
            }
        }
    }

    /**
     * Posts the picture to the OCR endpoint as the front of a bank card and, on success, writes
     * the recognized card number into the editable field, where the user can still change it.
     */
    private void uploadBitmapGetBankInfo(Bitmap compressBitmap) {
        WeakHashMap<String, Object> maps = new WeakHashMap<>();
        maps.put("image", ImageUtil.bitmapToString(compressBitmap));
        WeakHashMap<String, Object> configure = new WeakHashMap<>();
        // The nested configure map tells the endpoint which document type and side the image
        // shows.
        configure.put("ocrType", "BANK_CARD");
        configure.put("side", "front");
        maps.put("configure", configure);
        RestClient.builder()
                .loader(this)
                .params(maps)
                .url("/auth/ocr")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject extObject = jsonObject.getJSONObject("ext");
                        String bankName = extObject.getString("bank_name");
                        String cardNum = extObject.getString("card_num");
                        // Only the card number goes into the form; the bank itself is still chosen
                        // through the bank picker.
                        addBankEtAccountno.setText(cardNum);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String code, String msg) {
                        RxToast.error("识别失败");
                    }
                })
                .build()
                .post();

    }


    /**
     * Starts UCrop on the camera image with a square crop capped at 300 by 300, writing to a .jpeg
     * file named from the current time in the app cache directory; the result arrives in
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void initUCrop(Uri imageUri) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTimeMillis = System.currentTimeMillis();
        String time = dateFormat.format(new Date(currentTimeMillis));
        String portrait = time + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), portrait));

        // Allows scale, rotate and all gestures, colours the crop screen with the app theme, and
        // limits zoom to five times.
        UCrop.Options options = new UCrop.Options();
        // 设置可用的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);

        //设置界面主题颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        // 设置裁剪根据手势缩放的最大比例
        options.setMaxScaleMultiplier(5);
        // 设置图片裁剪框动画时间
        options.setImageToCropBoundsAnimDuration(666);
        UCrop.of(imageUri, destinationUri)
                // 设置宽高比
                .withAspectRatio(1, 1)
                // 设置裁剪最大的宽高
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void error(String msg) {
        RxToast.error(msg);
    }


    /**
     * Checks fields in screen order and stops at the first gap with a single warning. Each picker
     * field needs both non-empty label text and its selection object, so text alone does not pass.
     * The card number is only checked for being non-empty.
     */
    private boolean checkInput() {
        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        if (TextUtils.isEmpty(bankCardNo)) {
            RxToast.warning("银行卡号不能为空");
            return false;
        }
        String bankName = addBankNameTv.getText().toString().trim();
        if (TextUtils.isEmpty(bankName) || bankInfo == null) {
            RxToast.warning("银行名称不能为空");
            return false;
        }

        String address = addBankAddressTvName.getText().toString().trim();
        if (TextUtils.isEmpty(address) || bankCityInfo == null) {
            RxToast.warning("开户行所在地不能为空");
            return false;
        }

        String endBank = addBankBranchTvName.getText().toString().trim();
        if (TextUtils.isEmpty(endBank) || subBankInfo == null) {
            RxToast.warning("开户支行不能为空");
            return false;
        }
        return true;
    }

    @OnClick(R.id.add_bank_btn_submit)
    public void subMit() {
        if (checkInput()) {
            singlePresenter.doRequest(true, HttpMethod.POST);
        }
    }

    @Override
    public String getUrl() {
        return "/wallet/addSettleBank";
    }

    @Override
    protected void loadData() {
        singlePresenter = new SinglePresenterImpl(this);
    }

    @Override
    public Context getIContext() {
        return this;
    }

}
