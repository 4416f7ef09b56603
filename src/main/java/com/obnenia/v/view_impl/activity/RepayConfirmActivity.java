/*
 * Shows the repayment amount handed over by the caller, loads the user's bank card through the
 * presenter, and on submit asks the presenter to repay the item identified by repayId. The
 * presenter answers through the success, failure or short-balance methods. Each of them hides the
 * progress shown at submit and closes the screen. The short-balance path first forwards the same
 * repayId to RepayStateActivity.
 */
package com.obnenia.v.view_impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.presenter.RepayConfirmPresenter;
import com.obnenia.v.view_interface.IRepayConfirmView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.ButtonClickUtil;
import util.Tool;

/**
 * 我要还款
 */
public class RepayConfirmActivity extends BaseActivity implements IRepayConfirmView {
    @Bind(R.id.title)
    TitleView title;

    @Bind(R.id.repay_amount)
    TextView repayAmount;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.submit)
    Button submit;
    private RepayConfirmPresenter presenter;
    private String repayNum;
    private String repayId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.repay_confirm);

        // Binding must follow setContentView, because the binder finds the fields' views in the
        // layout just inflated.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        // Either extra is null when the launching intent omits it, and the amount is displayed
        // exactly as given, with no formatting.
        repayNum = intent.getStringExtra("repayNum");
        repayId = intent.getStringExtra("repayId");

        presenter = new RepayConfirmPresenter();
        // Attaching first gives the presenter this view before any request below is made.
        presenter.attachView(this);

        getBankInfo();

        repayAmount.setText(repayNum);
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

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title.setBTitle("我要还款");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        // Only the exact empty string is suppressed; any other message, however short, is toasted.
        if (!"".equals(message))
            MyToast.toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // A tap that ButtonClickUtil flags as a fast repeat is dropped, so no progress is
                // shown and no repay request is sent.
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    showProgress("还款中....");
                    doRepay();
                }
                break;
        }
    }

    @Override
    public void getBankInfo() {
        presenter.getUserBankInfo(this);
    }

    @Override
    public void getBankInfoSuccess(UserBankInfo userBankInfo) {
        if (userBankInfo != null) {
            String bno = userBankInfo.getCardNo();
            // Requires a card number of at least four characters. For a number ending in 1234 the
            // text is the bank name followed by :尾号1234.
            bank.setText(userBankInfo.getBankName() + ":尾号" + bno.substring(bno.length() - 4, bno.length()));
            phoneNum.setText(Tool.disnumber(userBankInfo.getCardMobile()));
        }
    }

    @Override
    public void doRepay() {
        presenter.doRepay(this, repayId);
    }

    @Override
    public void doRepaySuccess() {
        finish();
        hideProgress();
    }

    @Override
    public void doRepayFailed() {
        hideProgress();
        finish();
    }

    @Override
    public void doRepayShortBalance() {
        // The state screen gets the same repayId so its payment step works on this repayment.
        // doRepayFailed then hides the progress and closes this screen.
        getOperation().addParameter("repayId", repayId);
        getOperation().forward(RepayStateActivity.class);
        doRepayFailed();
    }
}
