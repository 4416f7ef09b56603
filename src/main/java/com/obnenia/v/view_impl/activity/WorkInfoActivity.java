/*
 * Shows company name, phone and address fields and exchanges them with WorkInfoPresenter. onCreate
 * attaches the presenter and always requests the stored info, which getWorkInfoSuccess copies into
 * the fields. A submit click checks that all three fields have text before updateWorkInfo sends
 * them as a map. On success a message is shown and the screen closes.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.UserWorkInfo;
import com.obnenia.presenter.WorkInfoPresenter;
import com.obnenia.v.view_interface.IWorkInfoView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import util.StrUtils;

/**
 * Shows and saves the user's work information.
 */
public class WorkInfoActivity extends BaseActivity implements IWorkInfoView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.company_phone)
    EditText companyPhone;
    @Bind(R.id.company_address)
    EditText companyAddress;
    @Bind(R.id.submit)
    Button submit;

    private WorkInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes before super.onCreate so the fields already hold views if the base class's
        // creation uses them.
        setContentView(R.layout.work_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter = new WorkInfoPresenter();
        presenter.attachView(this);
        getWorkInfo();
    }

    @Override
    public void initTitle() {
        title.setBTitle("工作信息");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // This check reads the untrimmed text, while updateWorkInfo trims before sending,
                // so what the presenter receives can be shorter than what passed the check here.
                if (StrUtils.isEmpty(companyName.getText().toString()) || StrUtils.isEmpty(companyPhone.getText().toString())
                        || StrUtils.isEmpty(companyAddress.getText().toString())) {
                    showMessage("您所填写的信息不完整");
                } else {
                    updateWorkInfo();
                }
                break;
        }
    }

    @Override
    public void getWorkInfo() {
        presenter.getUserWorkInfo(this);
    }

    @Override
    public void getWorkInfoSuccess(UserWorkInfo userWorkInfo) {
        // A null result leaves the fields as they were.
        if (userWorkInfo != null) {
            companyName.setText(userWorkInfo.getCompanyName());
            companyPhone.setText(userWorkInfo.getCompanyPhone());
            companyAddress.setText(userWorkInfo.getCompanyAddress());
        }
    }

    @Override
    public void updateWorkInfo() {
        // All three keys are always present, each value trimmed; these key names are what the
        // presenter receives.
        Map<String, String> map = new HashMap<>();
        map.put("companyName", companyName.getText().toString().trim());
        map.put("companyPhone", companyPhone.getText().toString().trim());
        map.put("companyAddress", companyAddress.getText().toString().trim());
        presenter.updateWorkInfo(this, map);
    }

    @Override
    public void updateWorkInfoSuccess() {
        showMessage("工作信息保存成功");
        finish();
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String msg) {
        // Messages that StrUtils.isEmpty reports as empty show no toast.
        if (!StrUtils.isEmpty(msg)) {
            MyToast.toast(msg);
        }
    }
}
