/*
 * Collects a merchant's settlement bank account and submits it together with the basic application
 * info passed in through the intent. initViews parses that info and loads the province/city list
 * in the background, from shared preferences or the bundled asset, to build a two-level address
 * picker. The bank and branch come back from picker activities in onActivityResult. The camera
 * button instead photographs the card, crops and compresses the image, and posts it for
 * recognition, which fills in the bank name and card number. On submit, checkInput validates the
 * form and the presenter POSTs the map from getParams_2 to getUrl. The fields mainBankSname,
 * bankInfo, subBankInfo and bankCityInfo are shared state: changing the bank clears the branch.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.zenvito.agent.merchant.model.BankCityInfo;
import com.zenvito.agent.merchant.model.BankCityInfos;
import com.zenvito.agent.merchant.model.BankInfo;
import com.zenvito.agent.merchant.model.CityBean;
import com.zenvito.agent.merchant.model.BankSubInfo;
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
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import okio.BufferedSource;
import okio.Okio;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 银行卡验证
 */
@Layout(layoutId = R.layout.activity_add_bank)
public class SimpleMerchantSettleAuthActivity extends BaseActivity implements ISingleCallback, EasyPermissions.PermissionCallbacks {


    /**
     * Request code for BankPickerActivity, matched in onActivityResult.
     */
    private static final int BANK_PICKER_REQUEST_CODE = 0x11;

    /**
     * Request code for SubBankPickerActivity, matched in onActivityResult.
     */
    private static final int BRANCH_PICKER_REQUEST_CODE = 0x12;

    /**
     * Shows legalPersonName from the intent, and its text is submitted as accountName.
     */
    @BindView(R.id.add_account_tv_name)
    TextView addAccountTvName;
    /**
     * Card number, typed in by hand or filled by the recognition response.
     */
    @BindView(R.id.add_bank_et_accountno)
    EditText addBankEtAccountno;
    /**
     * Tapping this icon starts the camera, crop and recognition flow.
     */
    @BindView(R.id.add_card_num_icon_sm)
    ImageView addCardNumIconSm;
    /**
     * Bank name, from the bank picker or from recognition. Its text is submitted as bankName.
     */
    @BindView(R.id.add_bank_name_tv)
    TextView addBankNameTv;
    @BindView(R.id.add_bank_name_no_layout)
    ConstraintLayout addBankNameNoLayout;

    /**
     * Shows the chosen province and city with "城区" appended. Its text is submitted as settleAddr.
     */
    @BindView(R.id.add_bank_address_tv_name)
    TextView addBankAddressTvName;

    @BindView(R.id.add_address_layout)
    ConstraintLayout addAddressLayout;

    /**
     * Branch name. It is cleared whenever the bank changes, because a branch belongs to one bank.
     */
    @BindView(R.id.add_bank_branch_tv_name)
    TextView addBankBranchTvName;
    @BindView(R.id.add_bank_btn_submit)
    Button addBankBtnSubmit;
    @BindView(R.id.add_branch_layout)
    ConstraintLayout addBranchLayout;

    /**
     * Created in loadData. subMit calls it directly, so it must exist before the submit button is
     * used.
     */
    private SinglePresenterImpl singlePresenter;

    /**
     * Request body. It is only assigned in initViews, as a copy of basicInfo, and getParams_2
     * writes the bank fields into this same map.
     */
    private WeakHashMap<String, Object> basicInfoParams;
    private HashMap<String, Object> basicInfo;//holds the parsed keys of basicInfoParams strongly

    @BindView(R.id.add_address_tv_label)
    TextView addAddressTvLabel;


    /**
     * Request code handed to EasyPermissions when asking for PERMISSION.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x13;//相机权限

    /**
     * Stays null until the city data has loaded and initWheelCityPicker has run, so
     * showAddressSelect checks it first.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Kept parallel to cityModel: index i here is the province whose cities are cityModel.get(i).
     */
    private ArrayList<CityBean> proveModels = new ArrayList<>();//省
    private ArrayList<ArrayList<CityBean>> cityModel = new ArrayList<>();//市


    private String[] PERMISSION = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Name of the currently chosen bank, from the picker or from recognition. A non-empty value is
     * what unlocks the branch picker.
     */
    private String mainBankSname;
    /**
     * Set by the bank picker. It is set back to null when recognition reports a different bank,
     * and the branch picker then receives id 0.
     */
    private BankInfo bankInfo;
    /**
     * Chosen branch. checkInput requires it, and it supplies bankBranchNo.
     */
    private BankSubInfo subBankInfo;
    /**
     * Set by the city picker. It supplies the province and city codes that filter the branch
     * picker.
     */
    private BankCityInfo bankCityInfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String info = getIntent().getStringExtra("BASIC_PRODUCT_INFO");
        if (!TextUtils.isEmpty(info)) {
            basicInfo = JSON.parseObject(info, HashMap.class);
            // The map is built from the strongly held basicInfo, so the keys it copies stay
            // reachable.
            basicInfoParams = new WeakHashMap<>(basicInfo);
            // The cast assumes the JSON value is a string.
            String legalPersonName = (String) basicInfoParams.get("legalPersonName");

            if (!TextUtils.isEmpty(legalPersonName)) {
                addAccountTvName.setText(legalPersonName);
            }
        }

        // Runs asynchronously, so the address picker is not usable until the load finishes.
        initLoadCityInfo();
    }


    /**
     * Called by the presenter to build the request body. Each call overwrites the bank keys with
     * the current view text, and settlementType is always "1". Branch keys are added only when
     * subBankInfo is set, and checkInput guarantees that before subMit sends anything.
     */
    @Override
    public WeakHashMap<String, Object> getParams_2() {
        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        String bankName = addBankNameTv.getText().toString().trim();
        String settleAddr = addBankAddressTvName.getText().toString().trim();
        String branchName = addBankBranchTvName.getText().toString().trim();
        String accountName = addAccountTvName.getText().toString().trim();
        basicInfoParams.put("bankCardNo", bankCardNo);
        basicInfoParams.put("bankName", bankName);
        basicInfoParams.put("settleAddr", settleAddr);
        basicInfoParams.put("accountName", accountName);
        basicInfoParams.put("settlementType", "1");

        if (subBankInfo != null) {
            basicInfoParams.put("bankBranchNo", subBankInfo.getUnitedBankNo());
            basicInfoParams.put("bankBranchName", branchName);
            basicInfoParams.put("bankAbbreviation", "");
        }

        return basicInfoParams;
    }


    /**
     * Presenter success callback: the application was accepted, so a toast is shown and the screen
     * closes.
     */
    @Override
    public void success(String body) {
        RxToast.success("申请成功");
        finish();
    }

    @OnClick(R.id.add_bank_name_no_layout)
    public void selectBank() {
        forwardForResult(BankPickerActivity.class, BANK_PICKER_REQUEST_CODE);
    }

    /**
     * Needs a bank first. It passes the bank id, which is 0 when the bank came from recognition,
     * and the province/city codes, which are null when no city was picked.
     */
    @OnClick(R.id.add_branch_layout)
    public void selectBranch() {
        if (!TextUtils.isEmpty(mainBankSname)) {
            Bundle bundle = new Bundle();
            bundle.putString("bankName", mainBankSname);
            bundle.putInt("id", bankInfo == null ? 0 : bankInfo.getId());
            bundle.putString("provCode", bankCityInfo == null ? null : bankCityInfo.getProvCode());
            bundle.putString("cityCode", bankCityInfo == null ? null : bankCityInfo.getCityCode());
            forwardForResult(SubBankPickerActivity.class, bundle, BRANCH_PICKER_REQUEST_CODE);
        } else {
            RxToast.warning("请先选择开户银行");
        }
    }

    /**
     * On a new thread, the first run reads assets/bank_area.json and caches the array's JSON in
     * shared preferences; later runs parse the cached string instead. The typed list is delivered
     * on the main thread to initWheelCityPicker. Errors are only logged, which leaves
     * optionsPickerView null.
     */
    private void initLoadCityInfo() {
        Observable.create(new ObservableOnSubscribe<List<BankCityInfos>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BankCityInfos>> emitter) throws Exception {
                Logger.e("开始解析城市");
                String json = SharedUtil.read(ResourceProvider.SP_APP_BANK_CITY_JSON, "");
                if (TextUtils.isEmpty(json)) {
                    BufferedSource source = Okio.buffer(Okio.source(getAssets().open("bank_area.json")));
                    JSONArray array;
                    try {
                        // The finally block closes the asset stream even when parsing throws.
                        array = JSON.parseArray(source.readString(Charset.forName("utf-8")));
                    } finally {
                        source.close();
                    }

                    SharedUtil.save(ResourceProvider.SP_APP_BANK_CITY_JSON, array.toJSONString());
                    LogUtils.e(" " + array.toJSONString());
                    // The array is re-serialized and parsed again to get a typed BankCityInfos
                    // list.
                    emitter.onNext(JSON.parseArray(array.toJSONString(), BankCityInfos.class));
                } else {
                    List<BankCityInfos> list = JSON.parseArray(json, BankCityInfos.class);
                    LogUtils.e("缓存数据 " + list.toString());
                    emitter.onNext(list);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<BankCityInfos>>() {


            @Override
            public void onNext(List<BankCityInfos> value) {
                LogUtils.e("initLoadCityInfo " + value.toString());
                initWheelCityPicker(value);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("initLoadCityInfo " + e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Flattens the provinces into proveModels and each province's cities into the matching index
     * of cityModel, then builds the picker on top of those lists. The lists are only appended to.
     */
    private void initWheelCityPicker(List<BankCityInfos> cityInfos) {

        for (int i = 0; i < cityInfos.size(); i++) {
            String proCode = cityInfos.get(i).getCode();
            String proName = cityInfos.get(i).getName();

            proveModels.add(new CityBean(proCode, proName));

            List<BankCityInfos.CitiesBean> cityList = cityInfos.get(i).getCities();
            ArrayList<CityBean> cityModelList = new ArrayList<>();
            for (int j = 0; j < cityList.size(); j++) {
                String cityCode = cityList.get(j).getCode();
                String cityName = cityList.get(j).getName();

                cityModelList.add(new CityBean(cityCode, cityName));
            }

            cityModel.add(cityModelList);

        }


        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                CityBean provModel = proveModels.get(options1);
                CityBean cityModelModel = cityModel.get(options1).get(options2);
                String string = provModel.getName() + cityModelModel.getName() + "城区";

                addBankAddressTvName.setText(string);

                bankCityInfo = new BankCityInfo();

                bankCityInfo.setProvCode(provModel.getCode());
                bankCityInfo.setProvName(provModel.getName());
                bankCityInfo.setCityCode(cityModelModel.getCode());
                bankCityInfo.setCityName(cityModelModel.getName());

            }
        }).setTitleText("开户行城市选择").setContentTextSize(18)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 1).setCancelColor(ActivityCompat.getColor(this, R.color.lightskyblue)).setSubmitColor(ActivityCompat.getColor(this, R.color.lightskyblue)).setTextColorCenter(0xffcccccc).isCenterLabel(false)
                .build();

        // Links the two levels, so the second column lists cityModel.get(options1).
        optionsPickerView.setPicker(proveModels, cityModel);
    }


    /**
     * Dispatches the results from the pickers, the camera and the cropper. Any result other than
     * RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.e("onActivityResult requestCode=" + requestCode + " resultCode =" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        //结果不是成功时直接返回
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case BANK_PICKER_REQUEST_CODE:
                if (data != null) {
                    bankInfo = (BankInfo) data.getSerializableExtra("bankInfo");
                    mainBankSname = bankInfo.getBankName();
                    // A new bank clears the previously picked branch, both the object and its
                    // text.
                    subBankInfo = null;
                    addBankBranchTvName.setText("");
                    addBankNameTv.setText(mainBankSname);
                }
                break;

            case BRANCH_PICKER_REQUEST_CODE:
                if (data != null) {
                    subBankInfo = (BankSubInfo) data.getSerializableExtra("subBank");
                    addBankBranchTvName.setText(subBankInfo.getSubBranchName());
                }
                break;

            // Camera returned, so the photo saved at RxPhotoTool.imageUriFromCamera is sent to the
            // cropper.
            case 5001://拍照的回调
                LogUtils.e("GET_IMAGE_BY_CAMERA");
                initUCrop(RxPhotoTool.imageUriFromCamera);
                break;

            // Cropped image: the file path is resolved, then the image is decoded, compressed with
            // argument 100 and uploaded for recognition.
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                LogUtils.e(getClass().getName(), "resultUri==>" + resultUri);
                final String path = RxPhotoTool.getImageAbsolutePath(this, resultUri);
                //获取图片并压缩
                Bitmap bitmap = ImageUtil.compressBitmap(BitmapFactory.decodeFile(path), 100);
                uploadBitmapGetBankInfo(bitmap);
                break;
            default:
                break;
        }
    }

    /**
     * The crop is written to the cache directory under a name from the current time to the second,
     * so two crops within the same second reuse one file. Output is square and at most 300×300.
     */
    private void initUCrop(Uri sourceUri) {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTime = System.currentTimeMillis();
        String imageName = simpleDateFormat.format(new Date(currentTime));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .withOptions(options)
                .start(this);
    }

    /**
     * Posts the image as a string, with a nested configure map that asks for front-side BANK_CARD
     * recognition, to /auth/ocr. On success it reads ext.bank_name and ext.card_num from the
     * response.
     */
    private void uploadBitmapGetBankInfo(Bitmap bitmap) {
        WeakHashMap<String, Object> params1 = new WeakHashMap<>();
        params1.put("image", ImageUtil.bitmapToString(bitmap));
        WeakHashMap<String, Object> params2 = new WeakHashMap<>();
        params2.put("ocrType", "BANK_CARD");
        params2.put("side", "front");
        params1.put("configure", params2);

        RestClient.builder()
                .loader(this)
                .params(params1)
                .url("/auth/ocr")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject obj = JSON.parseObject(response);
                        JSONObject ext = obj.getJSONObject("ext");
                        String bankName = ext.getString("bank_name");
                        String account = ext.getString("card_num");

                        // A different recognized bank invalidates the previous bank object and
                        // branch. With bankInfo null, the branch picker is then opened with id 0.
                        if (!TextUtils.equals(bankName, mainBankSname)) {
                            bankInfo = null;
                            subBankInfo = null;
                            addBankBranchTvName.setText("");
                        }
                        mainBankSname = bankName;
                        addBankNameTv.setText(bankName);
                        addBankEtAccountno.setText(account);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        RxToast.error("识别失败");
                    }
                })
                .build()
                .post();
    }


    /**
     * Does nothing until the city data has loaded and built the picker.
     */
    @OnClick(R.id.add_address_layout)
    public void showAddressSelect() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }


    /**
     * Presenter error callback: the body text is shown as a toast.
     */
    @Override
    public void error(String body) {
        RxToast.error(body);
    }

    @Override
    protected void loadData() {

        singlePresenter = new SinglePresenterImpl(this);
    }


    /**
     * Checks card number, bank name, address and branch in that order. The first empty one shows a
     * warning and returns false. The branch needs both its text and a picked subBankInfo.
     */
    private boolean checkInput() {

        String bankCardNo = addBankEtAccountno.getText().toString().trim();
        String bankName = addBankNameTv.getText().toString().trim();
        String settleAddr = addBankAddressTvName.getText().toString().trim();
        String branchName = addBankBranchTvName.getText().toString().trim();

        if (TextUtils.isEmpty(bankCardNo)) {
            RxToast.warning("银行卡号不能为空");
            return false;
        }

        if (TextUtils.isEmpty(bankName)) {
            RxToast.warning("银行名称不能为空");
            return false;
        }

        if (TextUtils.isEmpty(settleAddr)) {
            RxToast.warning("开户行所在地不能为空");
            return false;
        }

        if (TextUtils.isEmpty(branchName) || subBankInfo == null) {
            RxToast.warning("开户支行不能为空");
            return false;
        } else {
            return true;
        }
    }


    @Override
    public Context getIContext() {
        return this;
    }

    /**
     * Endpoint that the presenter posts the application to.
     */
    @Override
    public String getUrl() {
        return "/merchant/merchantIn";
    }


    /**
     * Opens the camera only if the camera and storage permissions are both held. Otherwise it
     * requests them, and onPermissionsGranted opens the camera once they are granted.
     */
    @OnClick(R.id.add_card_num_icon_sm)
    public void takePhotoBank() {

        if (EasyPermissions.hasPermissions(this, PERMISSION)) {
            RxPhotoTool.openCameraImage(this);
        } else {
            //没有获取权限
            EasyPermissions.requestPermissions(this, "应用正常运行,必须允许该权限", REQUEST_CAMERA_PERMISSION, PERMISSION);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        RxPhotoTool.openCameraImage(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        RxToast.warning("应用正常运行,必须允许该权限");
    }

    /**
     * Sends only after checkInput passes. The true argument and POST are passed to the presenter.
     */
    @OnClick(R.id.add_bank_btn_submit)
    public void subMit() {
        if (checkInput()) {
            singlePresenter.doRequest(true, HttpMethod.POST);
        }
    }

}
