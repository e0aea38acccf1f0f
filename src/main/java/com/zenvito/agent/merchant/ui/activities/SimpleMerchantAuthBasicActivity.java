/*
 * Collects a merchant's basic details for a simple authentication step and passes them on to the
 * product-opening screen. When an ID_INFO extra is present, it fills in and locks the ID-card
 * fields and loads both card images into frontBitmap and backBitmap. At the same time, a
 * province/city/district list is read on a worker thread, from shared preferences or else from the
 * bundled asset. That list builds three parallel lists and a three-level picker on the main
 * thread. Choosing a region sets cityInfo, and submitting validates every field before serialising
 * them as JSON for the next activity.
 */
package com.zenvito.agent.merchant.ui.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvito.agent.annotations.Layout;
import com.zenvito.agent.merchant.R;
import com.zenvito.agent.merchant.base.BaseActivity;
import com.zenvito.agent.merchant.model.CityBean;
import com.zenvito.agent.merchant.model.CityInfo;
import com.zenvito.agent.merchant.model.CountyModel;
import com.zenvito.agent.merchant.model.OrcResult;
import com.zenvito.agent.merchant.model.PickerCityModel;
import com.zenvito.agent.merchant.model.PickerProveModel;
import com.zenvito.agent.merchant.utils.ImageUtil;
import com.zenvito.agent.merchant.widget.LeftAndRightEditTextLayout;
import com.zenvito.agent.merchant.widget.LeftAndRightLayout;
import com.zenvito.agent.ui.util.RxToast;
import com.garvoza.jingling.network.common.ResourceProvider;
import com.garvoza.jingling.network.tools.SharedUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import okio.BufferedSource;
import okio.Okio;

@Layout(layoutId = R.layout.activity_simple_auth_basic)
public class SimpleMerchantAuthBasicActivity extends BaseActivity {

    @BindView(R.id.leftRightEt_name)
    LeftAndRightEditTextLayout leftRightEtName;

    @BindView(R.id.leftRightEt_short_name)
    LeftAndRightEditTextLayout leftRightEtShortName;

    @BindView(R.id.leftRightEt_fr_name)
    LeftAndRightEditTextLayout leftRightEtFrName;

    @BindView(R.id.leftRightEt_id_card)
    LeftAndRightEditTextLayout leftRightEtIdCard;

    @BindView(R.id.leftRightEt_id_card_expire)
    LeftAndRightEditTextLayout leftRightEtIdCardExpire;

    @BindView(R.id.leftRightEt_phone)
    LeftAndRightEditTextLayout leftRightEtPhone;

    @BindView(R.id.leftRightEt_prov)
    LeftAndRightLayout leftRightEtProv;

    @BindView(R.id.leftRightEt_address)
    LeftAndRightEditTextLayout leftRightEtAddress;

    @BindView(R.id.simple_auth_image_front)
    ImageView simpleAuthImageFront;

    @BindView(R.id.simple_auth_image_reverse)
    ImageView simpleAuthImageReverse;

    @BindView(R.id.simple_auth_btn_submit)
    Button simpleAuthBtnSubmit;

    /**
     * These three lists run in parallel by index: province i is proveModels.get(i), its cities are
     * cityModel.get(i), and city j's districts are areaModel.get(i).get(j). The picker's option
     * indexes read all three, so they must stay the same length and order.
     */
    private ArrayList<CityBean> proveModels = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityModel = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> areaModel = new ArrayList<>();

    /**
     * Assigned twice: on the loading thread inside subscribe, then again on the main thread in
     * onNext.
     */
    private List<PickerProveModel> pickerProveModels;

    /**
     * Raw JSON from the ID_INFO extra; when it is null or empty, no ID fields or images are filled
     * in.
     */
    private String id_info;

    /**
     * Both stay null until Glide delivers a bitmap, and checkInput blocks submission while either
     * is null.
     */
    private Bitmap frontBitmap, backBitmap;

    /**
     * Null until the city list has loaded and initProvAndCity has built it, so selectProvCity has
     * to check it.
     */
    private OptionsPickerView optionsPickerView;

    //商户信息
    private String merchantName;
    private String shortName;//小票显示名称
    private String provCity;//省市区
    private String address;//营业地址
    private String phone;
    /**
     * Set only by a picker selection. checkInput insists on it being non-null, which lets next()
     * read its codes without a null check.
     */
    private CityInfo cityInfo;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The city list loads asynchronously, so the ID fields below are usually filled in before
        // the picker exists.
        id_info = this.getIntent().getStringExtra("ID_INFO");
        loadCityInfo();
        if (!TextUtils.isEmpty(id_info)) {
            OrcResult orcResult = JSON.parseObject(id_info, OrcResult.class);
            initIdInfoView(orcResult);
        }
    }

    /**
     * Uses the parsed name for both the editable merchant name and the locked legal-person name.
     * The ID number, the legal-person name and the validity period are disabled so that they keep
     * the parsed values. The period is shown as the start value, a dash, then the end value.
     */
    private void initIdInfoView(OrcResult orcResult) {
        if (orcResult != null) {
            OrcResult.MaterialBean.IdCardInfoBean idCardInfo = orcResult.getMaterial().getIdCardInfo();
            leftRightEtName.setEtContent(idCardInfo.getName());
            leftRightEtIdCard.setEtContent(idCardInfo.getNumber());
            leftRightEtIdCard.getInputView().setEnabled(false);
            leftRightEtFrName.setEtContent(idCardInfo.getName());
            leftRightEtFrName.getInputView().setEnabled(false);
            leftRightEtIdCardExpire.setEtContent(idCardInfo.getStartDate() + "-" + idCardInfo.getEndDate());
            leftRightEtIdCardExpire.getInputView().setEnabled(false);
            // Glide loads asynchronously and sets frontBitmap only once the image arrives. If the
            // load never succeeds, the field stays null and checkInput reports the missing front
            // image.
            Glide.with(this).asBitmap()
                    .load(idCardInfo.getFrontImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            simpleAuthImageFront.setImageBitmap(resource);
                            frontBitmap = resource;
                        }
                    });
            // The same pattern as the front image: backBitmap is set only when this load succeeds.
            Glide.with(this).asBitmap()
                    .load(idCardInfo.getBackImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            backBitmap = resource;
                            simpleAuthImageReverse.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * Turns the parsed models into the parallel lists. For example, a province with two cities,
     * the first having three districts, adds one province entry, a two-item city list, and
     * [[d1,d2,d3],[…]] to areaModel. Taiwan, Macau and Hong Kong, matched by name, each get one
     * city and one district that repeat the province itself, so every level of the picker has an
     * item. Their cities are not read at all.
     */
    private void initProvAndCity(List<PickerProveModel> pickerProveModels) {
        for (int i = 0; i < pickerProveModels.size(); i++) {
            String prov = pickerProveModels.get(i).getName();
            String provCode = pickerProveModels.get(i).getCode();
            proveModels.add(new CityBean(provCode, prov));
            List<PickerCityModel> pickerCityModels = pickerProveModels.get(i).getCities();
            ArrayList<CityBean> cityBeen = new ArrayList<>();
            ArrayList<ArrayList<CityBean>> arrayArrayList = new ArrayList<>();
            if ("台湾省".equals(prov)) {
                cityBeen.add(new CityBean(provCode, prov));
                ArrayList<CityBean> areas = new ArrayList<>();
                areas.add(new CityBean(provCode, prov));
                arrayArrayList.add(areas);
            } else if ("澳门特别行政区".equals(prov)) {
                cityBeen.add(new CityBean(provCode, prov));
                ArrayList<CityBean> areas = new ArrayList<>();
                areas.add(new CityBean(provCode, prov));
                arrayArrayList.add(areas);
            } else if ("香港特别行政区".equals(prov)) {
                cityBeen.add(new CityBean(provCode, prov));
                ArrayList<CityBean> areas = new ArrayList<>();
                areas.add(new CityBean(provCode, prov));
                arrayArrayList.add(areas);
            } else {
                // Each city adds one district list even when that list is empty, which keeps
                // areaModel.get(i) the same length as cityModel.get(i).
                for (int j = 0; j < pickerCityModels.size(); j++) {
                    String city = pickerCityModels.get(j).getName();
                    String cityCode = pickerCityModels.get(j).getCode();
                    cityBeen.add(new CityBean(cityCode, city));

                    ArrayList<CityBean> areas = new ArrayList<>();
                    List<CountyModel> countyModels = pickerCityModels.get(j).getDistricts();
                    for (int k = 0; k < countyModels.size(); k++) {
                        String area = countyModels.get(k).getName();
                        String areaCode = countyModels.get(k).getCode();
                        areas.add(new CityBean(areaCode, area));
                    }
                    arrayArrayList.add(areas);
                }
            }
            // Added once per province, including the three special ones, so cityModel and
            // areaModel stay aligned with proveModels.
            cityModel.add(cityBeen);
            areaModel.add(arrayArrayList);
        }
        // The picker opens on the first province and its second city. On confirm, the three option
        // indexes select the province, city and district. The display text joins their names with
        // no separator, while cityInfo keeps the three codes used by next().
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = proveModels.get(options1).getName() + cityModel.get(options1).get(options2).getName() + areaModel.get(options1).get(options2).get(options3).getName();
                cityInfo = new CityInfo();
                cityInfo.setProvCode(proveModels.get(options1).getCode());
                cityInfo.setCityCode(cityModel.get(options1).get(options2).getCode());
                cityInfo.setAreaCode(areaModel.get(options1).get(options2).get(options3).getCode());
                // Writes the joined names into the row that checkInput later reads as provCity.
                leftRightEtProv.setLeftRightTvValue(tx, getResources().getColor(R.color.black));

            }
        })
                .setTitleText("省市区选择")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setCancelColor(getResources().getColor(R.color.lightskyblue))
                .setSubmitColor(getResources().getColor(R.color.lightskyblue))
                .setTextColorCenter(Color.LTGRAY)
                .isCenterLabel(false)
                .build();
        // Hands the three parallel lists to the picker, which uses their index structure for the
        // cascading levels.
        optionsPickerView.setPicker(proveModels, cityModel, areaModel);
    }

    /**
     * Reads the region JSON on a new thread and delivers it on the main thread, because
     * initProvAndCity builds a picker view.
     */
    private void loadCityInfo() {
        Observable.create(new ObservableOnSubscribe<List<PickerProveModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PickerProveModel>> e) throws Exception {
                // An empty cached value means no earlier copy has been saved, so the bundled
                // cityList.json asset is read instead.
                String data = SharedUtil.read(ResourceProvider.SP_APP_BASIC_CITY_JSON, "");
                if (TextUtils.isEmpty(data)) {
                    BufferedSource source = Okio.buffer(Okio.source(getAssets().open("cityList.json")));
                    JSONArray object;
                    // The finally block closes the asset stream even when parsing throws.
                    try {
                        object = JSON.parseArray(source.readString(Charset.forName("utf-8")));
                    } finally {
                        source.close();
                    }
                    // Caches the re-serialised array so that later launches skip the asset and
                    // take the else branch.
                    SharedUtil.save(ResourceProvider.SP_APP_BASIC_CITY_JSON, object.toJSONString());
                    pickerProveModels = JSON.parseArray(object.toJSONString(), PickerProveModel.class);
                    e.onNext(pickerProveModels);
                } else {
                    pickerProveModels = JSON.parseArray(data, PickerProveModel.class);
                    e.onNext(pickerProveModels);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PickerProveModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<PickerProveModel> pickerProveModels) {
                        // Stores the list on the activity before building the picker lists from
                        // it.
                        SimpleMerchantAuthBasicActivity.this.pickerProveModels = pickerProveModels;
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
     * Does nothing until the city list has loaded and the picker is built.
     */
    @OnClick(R.id.leftRightEt_prov)
    public void selectProvCity() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    @Override
    public String getTAG() {
        return SimpleMerchantAuthBasicActivity.class.getName();
    }

    /**
     * Copies the inputs into fields that next() reads, then checks them in a fixed order: merchant
     * name, receipt name, phone, region, address, back image, front image. Only the first failure
     * is shown as a warning. The region check needs both the displayed text and a picker-set
     * cityInfo, so text alone does not pass.
     */
    private boolean checkInput() {
        merchantName = leftRightEtName.getInputContent();
        address = leftRightEtAddress.getInputContent();
        shortName = leftRightEtShortName.getInputContent();
        provCity = leftRightEtProv.getTextViewContent();
        phone = leftRightEtPhone.getInputContent();

        if (TextUtils.isEmpty(merchantName)) {
            RxToast.warning("商户名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(shortName)) {
            RxToast.warning("小票名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            RxToast.warning("联系电话不能为空");
            return false;
        } else if (TextUtils.isEmpty(provCity) || cityInfo == null) {
            RxToast.warning("请选择省市地区");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            RxToast.warning("联系地址不能为空");
            return false;
        } else if (backBitmap == null) {
            RxToast.warning("身份证反面不能为空");
            return false;
        } else if (frontBitmap == null) {
            RxToast.warning("身份证正面不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs only after checkInput passes, which guarantees a non-null cityInfo and both bitmaps.
     */
    @OnClick(R.id.simple_auth_btn_submit)
    public void next() {
        if(checkInput()) {
            // Builds the key/value map that becomes the SIMPLE_BASIC_INFO JSON.
            WeakHashMap<String, String> param = new WeakHashMap<>();

            param.put("merchantInType", "3");
            param.put("merchantName", merchantName);
            param.put("printName", shortName);
            String provFlag = cityInfo.getProvCode();
            String cityFlag = cityInfo.getCityCode();
            String dictFlag = cityInfo.getAreaCode();
            // The location is added only when all three codes are non-empty. Codes a, b and c give
            // "a|b|c"; if any code is empty, the key is left out.
            if (!TextUtils.isEmpty(provFlag) && !TextUtils.isEmpty(cityFlag) && !TextUtils.isEmpty(dictFlag)) {
                param.put("merchantLocationAddress", provFlag + "|" + cityFlag + "|" + dictFlag);
            }
            param.put("businessAddress", address);
            // These three values come straight from their inputs, which stay locked when ID_INFO
            // filled them in.
            param.put("legalPersonName", leftRightEtFrName.getInputContent());
            param.put("legalPersonIdCardNo", leftRightEtIdCard.getInputContent());
            param.put("idCardPeriod", leftRightEtIdCardExpire.getInputContent());
            // The phone number is sent under the merchantContactPerson key.
            param.put("merchantContactPerson", phone);
            // Both images are turned into strings by ImageUtil so they can travel inside the JSON
            // text.
            param.put("idCardFrontImg", ImageUtil.bitmapToString(frontBitmap));
            param.put("idCardBackImg", ImageUtil.bitmapToString(backBitmap));

            Bundle bundle = new Bundle();
            // The whole map is passed as one JSON string, and finish() removes this screen so that
            // Back does not return to it.
            bundle.putString("SIMPLE_BASIC_INFO", JSON.toJSONString(param));
            forward(SimpleMerchantOpenProductActivity.class, bundle);
            finish();
        }
    }
}
