/*
 * Shows the loan terms passed from the loan tab and submits the application. Amount, term, fee and
 * total arrive as intent extras and are shown in initView, and the bound card is fetched when the
 * screen is created. A submit tap needs the agreement toggle checked and must pass a double-click
 * guard; the presenter then sends amount and term, and on success the server's message is shown
 * and the screen closes.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.presenter.ApplyConfirmPresenter;
import com.obnenia.v.view_interface.IApplyConfirmView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.ButtonClickUtil;
import util.StrUtils;

/**
 * Confirms the loan chosen on the loan tab: amount, term, fee, amount received and the bound card.
 * Submitting needs the agreement toggle on.
 */
public class ApplyConfirmActivity extends BaseActivity implements IApplyConfirmView {
    TitleView title;
    TextView applyAmount;
    TextView applyTimeLimit;
    TextView feeAmount;
    TextView feeDetail;
    ImageView feeDetailImg;
    TextView bank;
    TextView wholeNumView;
    ToggleButton agreementCheckbox;
    TextView agreementLabelTextview;
    TextView agreementTextview;
    Button submit;
    TextView messageView;

    private ApplyConfirmPresenter presenter;
    private int borrowNum;
    private int term;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.apply_confirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter = new ApplyConfirmPresenter();
        presenter.attachView(this);
        // The bound card is requested once here rather than in initData, so returning to this
        // screen does not refresh it.
        getBankInfo();
    }

    @Override
    public void initTitle() {
        title.setBTitle("确认借款");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void initView() {
        // Missing extras default to 0, in which case the screen shows 0 and submits 0 for amount
        // and term.
        borrowNum = getIntent().getIntExtra("borrowNum", 0);
        term = getIntent().getIntExtra("term", 0);
        applyAmount.setText(borrowNum + "元");
        applyTimeLimit.setText(term + "天");
        // Fee and total arrive as doubles, unlike amount and term, and are formatted through
        // StrUtils before the unit is appended.
        feeAmount.setText(StrUtils.formatAmountClearZero(getIntent().getDoubleExtra("feeNum", 0)) + "元");
        wholeNumView.setText(StrUtils.formatAmountClearZero(getIntent().getDoubleExtra("wholeNum", 0)) + "元");
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The agreement check comes first, so an unchecked toggle shows a prompt and sends
                // nothing, however often the button is tapped.
                if (!agreementCheckbox.isChecked()) {
                    showMessage("请先阅读并同意借款协议");
                } else if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    doBorrowApply();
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
            // Only the last four characters of the card number follow the bank name.
            bank.setText(userBankInfo.getBankName() + ":尾号" + bno.substring(bno.length() - 4));
        }
    }

    @Override
    public void doBorrowApply() {
        // Amount and term are sent as strings, so 1000 and 14 become "1000" and "14".
        presenter.doBorrowApply(this, String.valueOf(borrowNum), String.valueOf(term));
    }

    @Override
    public void doBorrowApplySuccess(String msg) {
        showMessage(msg);
        // Closing after success returns to the loan tab, whose screen refreshes in its own
        // onResume.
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
