/*
 * Drives a two-step certification: the service password requests a code and yields a task id, and
 * then the typed code is submitted with that id. The task id is the state that joins the steps,
 * since retry and submit need it and getCodeSuccess sets it. When the intent says certification is
 * done, both buttons start disabled.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.PhoneCertEntity;
import com.obnenia.presenter.PhoneApprovePresenter;
import com.obnenia.v.view_interface.IPhoneApproveView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.StrUtils;

/**
 * Phone-carrier certification: the service password gets a code sent to the phone, and the code
 * is submitted. With "phoneCertFlag" the certification is already done.
 */
public class PhoneApproveActivity extends BaseActivity implements IPhoneApproveView {
    TitleView title;
    TextView phoneState;
    EditText servicePassword;
    Button getCodeButton;
    EditText vcode;
    TextView retryCodeView;
    Button submit;

    private PhoneApprovePresenter presenter;
    /**
     * Null until a code request succeeds. It ties retry and submit to the task that request
     * started, and a later successful request replaces it.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.phone_approve);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter = new PhoneApprovePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {
        title.setBTitle("手机认证");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void initView() {
        boolean done = getIntent().getBooleanExtra("phoneCertFlag", false);
        // The state text is a string resource chosen by the flag, and a missing extra counts as
        // not done.
        phoneState.setText(done ? R.string.writted : R.string.unwrite);
        getCodeButton.setEnabled(!done);
        submit.setEnabled(!done);
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.retry_code:
                // Without a task id, a retry tap does nothing and shows no message.
                if (taskId != null) {
                    presenter.retryCode(this, taskId);
                }
                break;
            case R.id.submit:
                // The missing task id is reported before an empty code, so a user who typed a code
                // but never requested one is first told to request one.
                if (taskId == null) {
                    showMessage("请先获取验证码");
                } else if (StrUtils.isEmpty(vcode.getText().toString())) {
                    showMessage("请输入验证码");
                } else {
                    submitCode();
                }
                break;
        }
    }

    @Override
    public void getCode() {
        // An empty field is caught here before any request, and the password is sent untrimmed.
        if (StrUtils.isEmpty(servicePassword.getText().toString())) {
            showMessage("请输入服务密码");
        } else {
            presenter.getCode(this, servicePassword.getText().toString());
        }
    }

    @Override
    public void getCodeSuccess(PhoneCertEntity entity) {
        // The response entity must be present, and its task id becomes the one that retry and
        // submit use.
        taskId = entity.getTaskId();
        showMessage("验证码已发送");
    }

    @Override
    public void submitCode() {
        // The code is trimmed before it is sent with the stored task id.
        presenter.submitCode(this, taskId, vcode.getText().toString().trim());
    }

    @Override
    public void submitCodeSuccess() {
        showMessage("提交成功，认证中");
        // Closes right after a successful submit, so the outcome of certification is not awaited
        // on this screen.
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
