/*
 * Lets the user view and edit a residence (province, city and district, a street line and a
 * length-of-residence choice) and shows whether the work, contact and bank card sections are done.
 * initData asks the presenter attached in onCreate for the saved address and the auth state. These
 * arrive through getUserAddressInfoSuccess and getUserAuthInfoSuccess and fill the fields and the
 * three flags. On submit, updateCheek validates the shared fields before updateUserAddressInfo
 * sends them through the presenter, and a successful save shows a toast and closes the screen.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hcxz.cxqb.R;
import com.obnenia.m.G;
import com.obnenia.m.respEntity.UserAddressInfo;
import com.obnenia.m.respEntity.UserAuthInfo;
import com.obnenia.presenter.PersonalInfoPresenter;
import com.obnenia.v.view_interface.IPersonalView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;
import com.obnenia.view.myview.SpecialEditText;
import com.obnenia.view.wheelPicker.ConvertUtils;
import com.obnenia.view.wheelPicker.entity.City;
import com.obnenia.view.wheelPicker.entity.County;
import com.obnenia.view.wheelPicker.entity.Province;
import com.obnenia.view.wheelPicker.picker.AddressPicker;
import com.obnenia.view.wheelPicker.picker.OptionPicker;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import util.ButtonClickUtil;
import util.MyViewUtils;
import util.SPUtils;
import util.StrUtils;

/**
 * <p>
 * 描    述：个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements IPersonalView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.live_area)
    TextView liveArea;//居住地
    @Bind(R.id.live_city_lay)
    RelativeLayout liveCityLay;
    @Bind(R.id.live_area_detail)
    SpecialEditText liveAreaDetail;//其他地址
    @Bind(R.id.live_years)
    TextView liveYears;
    @Bind(R.id.live_years_lay)
    RelativeLayout liveYearsLay;
    @Bind(R.id.relation_mark)
    TextView relationMark;
    @Bind(R.id.work_info_lay)
    RelativeLayout workInfoLay;
    @Bind(R.id.work_mark)
    TextView workMark;
    @Bind(R.id.relation_lay)
    RelativeLayout relationLay;
    @Bind(R.id.bank_mark)
    TextView bankMark;
    @Bind(R.id.collection_lay)
    RelativeLayout collectionLay;
    @Bind(R.id.submit)
    Button submit;
    /**
     * Holds the label picked from the length-of-residence list, or the saved value; the picker's
     * preselection and the submitted map both read it.
     */
    private String years;
    private AddressPicker addressPicker;
    /**
     * province, city and area hold the names last loaded or picked. aDetail holds the full street
     * text, while the field itself may show a shortened copy.
     */
    private String province, city, area, aDetail, id;
    private PersonalInfoPresenter personalInfoPresenter;
    /**
     * The three flags stay false until auth info arrives, so until then submit is refused and the
     * contact row opens with "first" set.
     */
    private boolean relationCertFlag;
    private boolean workInfoCertFlag;
    private boolean paybackCertFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView. Views are bound before
        // super.onCreate, so they are already set if the superclass's onCreate uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.personalinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        personalInfoPresenter = new PersonalInfoPresenter();
        personalInfoPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        getUserAddressInfo();
        getUserAuthInfo();
    }

    @Override
    public void initView() {

        submit.setEnabled(G.canEdit(this));
        MyViewUtils.setEditTextInhibitInputSpeChat(liveAreaDetail, 30);
        // Keeps the full street in aDetail but shows at most 20 characters while the field is
        // unfocused. On focus the full text comes back. On blur, text over 20 characters becomes
        // its first 17 plus "...": a 25-character street shows as 17 characters and the ellipsis,
        // 20 in all.
        liveAreaDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!StrUtils.isEmpty(aDetail)) {
                        liveAreaDetail.setText(aDetail);
                    }
                } else {
                    aDetail = liveAreaDetail.getText().toString();
                    liveAreaDetail.setText(aDetail.length() > 20 ? aDetail.substring(0, 17) + "..." : aDetail);
                }
            }
        });
    }

    @Override
    public void initTitle() {
        title.setBTitle("个人信息");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String str) {
        // Empty messages are skipped so no blank toast appears.
        if (!"".equals(str)) {
            MyToast.toast(str);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any progress indicator still open, such as one left by the address loader.
        hideProgress();
    }

    @OnClick({R.id.live_city_lay, R.id.live_years_lay, R.id.work_info_lay, R.id.relation_lay, R.id.collection_lay, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // A save needs updateCheek to pass and ButtonClickUtil not to flag a fast repeat
                // press. updateCheek runs first, so its message appears even on a repeat press.
                if (updateCheek() && !ButtonClickUtil.isFastDoubleClick(1)) {
                    updateUserAddressInfo();
                }
                break;
            case R.id.live_city_lay:
                // The progress shown here is hidden by the address loader's subscriber once the
                // city list is in, or on error.
                showProgress("加载中...");
                showAddressPicker();
                break;
            case R.id.live_years_lay:
                liveYearsChoose();
                break;
            case R.id.work_info_lay:
                getOperation().forward(WorkInfoActivity.class);
                break;
            case R.id.relation_lay:
                // "first" is added only while contact info is not yet authed, so
                // RelationShipActivity receives that parameter only then.
                if (!relationCertFlag) {
                    getOperation().addParameter("first", true);
                }
                getOperation().forward(RelationShipActivity.class);
                break;
            case R.id.collection_lay:
                // The bank card screen receives the current bank auth state as "bankflag".
                getOperation().addParameter("bankflag", paybackCertFlag);
                getOperation().forward(BankCardActivity.class);
                break;
        }
    }


    /**
     * 居住年限的选择
     */
    public void liveYearsChoose() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "1年以内", "1-3年", "3-5年", "5-10年", "10年以上"
        });
        picker.setOffset(2);
        // Index 1 is the default selection; when a previous value exists, setSelectedItem replaces
        // it with that label.
        picker.setSelectedIndex(1);
        picker.setTextSize(18);
        if (!StrUtils.isEmpty(years)) {
            picker.setSelectedItem(years);
        }
        // The picked label goes both to the screen and into years, which updateCheek and the save
        // map read.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                liveYears.setText(option);
                years = option;
            }
        });
        picker.show();
    }


    private void showAddressPicker() {
        // Reads and parses the city list off the main thread, then builds and shows the picker on
        // the main thread. The subscription is dropped when the activity is destroyed, so a late
        // result never reaches a destroyed screen.
        Observable.just("city.json")
                .subscribeOn(Schedulers.io())// 指定 subscribe() 发生在 IO 线程
                .map(new Func1<String, ArrayList<Province>>() {
                    @Override
                    public ArrayList<Province> call(String s) {
                        ArrayList<Province> data = new ArrayList<Province>();
                        // An unreadable asset is only logged, so onNext still runs with an empty
                        // list; a parse failure instead reaches onError.
                        try {
                            String json = ConvertUtils.toString(getAssets().open(s));
                            data.addAll(JSON.parseArray(json, Province.class));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ArrayList<Province>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ArrayList<Province>>() {
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress on failure, in which case no picker is shown.
                        hideProgress();
                    }

                    @Override
                    public void onNext(ArrayList<Province> data) {
                        addressPicker = new AddressPicker(PersonalInfoActivity.this, data);
                        // The saved address is preselected only when all three names are present;
                        // otherwise the picker starts at a fixed default.
                        if (!StrUtils.isEmpty(province) && !StrUtils.isEmpty(city) && !StrUtils.isEmpty(area)) {
                            addressPicker.setSelectedItem(province, city, area);
                        } else {
                            addressPicker.setSelectedItem("浙江", "杭州", "上城");
                        }
                        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                            @Override
                            public void onAddressPicked(Province province, City city, County county) {
                                PersonalInfoActivity.this.province = province.getAreaName();
                                PersonalInfoActivity.this.city = city.getAreaName();
                                PersonalInfoActivity.this.area = county.getAreaName();
                                liveArea.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                            }
                        });
                        addressPicker.show();
                        hideProgress();
                    }
                });
    }

    @Override
    public void getUserAuthInfo() {
        personalInfoPresenter.getUserAuthInfo(this);
    }

    @Override
    public void getUserAuthInfoSuccess(UserAuthInfo userAuthInfo) {
        // All three flags come from the same nested report, and refreshFlagView must follow so the
        // marks match the new flags.
        workInfoCertFlag = userAuthInfo.getAuthReports().getPERSONEL_INFO().getItemList().getCOMPANY_INFO().isAuthed();
        relationCertFlag = userAuthInfo.getAuthReports().getPERSONEL_INFO().getItemList().getCONTACT_INFO().isAuthed();
        paybackCertFlag = userAuthInfo.getAuthReports().getPERSONEL_INFO().getItemList().getBANKCARD_INFO().isAuthed();
        refreshFlagView();
    }

    @Override
    public void getUserAddressInfo() {
        personalInfoPresenter.getUserAddressInfo(this);
    }

    @Override
    public void getUserAddressInfoSuccess(UserAddressInfo userAddressInfo) {
        if(userAddressInfo != null) {
            province = userAddressInfo.getProvince();
            city = userAddressInfo.getCity();
            area = userAddressInfo.getDistrict();
            years = userAddressInfo.getResidenceTimeValue();
            liveYears.setText(years);
            liveArea.setText(province + " " + city + " " + area);
            aDetail = userAddressInfo.getStreet();
            // Uses the same 20-character display rule as the focus listener, while aDetail keeps
            // the full street.
            liveAreaDetail.setText(aDetail.length() > 20 ? aDetail.substring(0, 17) + "..." : aDetail);
            id = userAddressInfo.getId();
        }
    }

    /**
     * 修改验证
     */
    private boolean updateCheek() {
        boolean result = false;
        // Clearing focus first runs the blur handler, which copies the full street into aDetail
        // before the field is read here.
        liveAreaDetail.clearFocus();
        String addressdetail = liveAreaDetail.getText().toString();
        String liveAreaDetail = liveArea.getText().toString();
        // Passes only when the street, years and area text are all non-empty and all three
        // sections are authed. Either failure shows the same incomplete-info message and returns
        // false.
        if (!StrUtils.isEmpty(addressdetail) && !StrUtils.isEmpty(years) && !StrUtils.isEmpty(liveAreaDetail)) {
            if (workInfoCertFlag && relationCertFlag && paybackCertFlag) {
                result = true;
            } else {
                showMessage("您所填写的信息不完整");
            }
        } else {
            showMessage("您所填写的信息不完整");
        }
        return result;
    }

    /**
     * 修改方法
     */
    @Override
    public void updateUserAddressInfo() {
        // Falls back to the field's text when aDetail is empty, so a street typed into the field
        // is still sent.
        if (StrUtils.isEmpty(aDetail)) {
            aDetail = liveAreaDetail.getText().toString();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        map.put("street", aDetail);
        map.put("residenceTimeValue", years);
        // The token is read from SPUtils, with "" as the default when none is stored.
        map.put("token", (String) SPUtils.get(this, "token", ""));
        personalInfoPresenter.updateUserAddress(this, map);
    }

    @Override
    public void updateUserAddressInfoSuccess() {
        showMessage("个人信息保存成功");
        finish();
    }

    @Override
    public void updateUserAddressInfoFalse() {

    }

    private void refreshFlagView() {
        // Each mark shows the writted string in tcolor_b2 when its flag is set, and the unwrite
        // string in color_base otherwise. The bank line tests the negated flag with the branches
        // swapped, which gives the same mapping.
        workMark.setText(workInfoCertFlag ? R.string.writted : R.string.unwrite);
        workMark.setTextColor(workInfoCertFlag ? ContextCompat.getColor(this, R.color.tcolor_b2) : ContextCompat.getColor(this, R.color.color_base));
        relationMark.setText(relationCertFlag ? R.string.writted : R.string.unwrite);
        relationMark.setTextColor(relationCertFlag ? ContextCompat.getColor(this, R.color.tcolor_b2) : ContextCompat.getColor(this, R.color.color_base));
        bankMark.setText(!paybackCertFlag ? R.string.unwrite : R.string.writted);
        bankMark.setTextColor(paybackCertFlag ? ContextCompat.getColor(this, R.color.tcolor_b2) : ContextCompat.getColor(this, R.color.color_base));
    }


}
