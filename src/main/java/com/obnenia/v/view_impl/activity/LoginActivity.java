/*
 * Checks that phone and password are filled in, sends them to the login presenter and, on success,
 * stores the token, id and phone and closes. MainActivity.hasLogin treats the stored token as the
 * sign of being logged in.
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
import com.obnenia.m.respEntity.UserInfo;
import com.obnenia.presenter.LoginPresenter;
import com.obnenia.v.view_interface.ILoginView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.SPUtils;
import util.StrUtils;

/**
 * Logs in with phone and password and stores the session (token, id, phone).
 */
public class LoginActivity extends BaseActivity implements ILoginView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.phone)
    EditText phoneEdit;
    @Bind(R.id.password)
    EditText passwordEdit;
    @Bind(R.id.login)
    Button login;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter = new LoginPresenter();
        // The presenter is made after super.onCreate because initTitle and initView do not use it;
        // it is first needed at the login tap.
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {
        title.setBTitle("登录");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The phone is checked before the password, so an empty form asks for the phone
                // first. The checks use the raw text, while doLogin trims the phone.
                if (StrUtils.isEmpty(phoneEdit.getText().toString())) {
                    showMessage("请输入手机号");
                } else if (StrUtils.isEmpty(passwordEdit.getText().toString())) {
                    showMessage("请输入密码");
                } else {
                    doLogin();
                }
                break;
        }
    }

    @Override
    public void doLogin() {
        // Only the phone is trimmed, and the password is sent exactly as typed, spaces included.
        presenter.doLogin(this, phoneEdit.getText().toString().trim(), passwordEdit.getText().toString());
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        // These keys are the ones other code reads: token in MainActivity.hasLogin, phone in the
        // account tab header, and id in RepayStatePresenter.doRepay.
        SPUtils.put(this, "token", userInfo.getToken());
        SPUtils.put(this, "id", userInfo.getId());
        SPUtils.put(this, "phone", userInfo.getPhone());
        showMessage("登录成功");
        // Finishing returns to the previous screen, and if that screen is a BaseActivity, its
        // onResume runs initData again with the new session.
        finish();
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String msg) {
        if (!StrUtils.isEmpty(msg)) {
            MyToast.toast(msg);
        }
    }
}
