/*
 * Tells the user that their card's balance is short. It lets them select that card as the payment
 * method and continue to BankPayActivity with the same repayId, or dial the contact number. From
 * its second call on, initData polls the borrow progress through the presenter twice: once at once
 * and once five seconds later. A status of 7 closes the screen with a payment-success toast.
 * onDestroy drops pending handler callbacks so the delayed poll cannot fire after the screen is
 * gone.
 */
package com.obnenia.v.view_impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BankRepayEntity;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.presenter.RepayStatePresenter;
import com.obnenia.v.view_interface.IRepayStateView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;
import com.obnenia.view.utils.AppManager;

import util.ButtonClickUtil;

public class RepayStateActivity extends BaseActivity implements IRepayStateView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.iv_bank)
    ImageView ivBank;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.check_bank)
    ToggleButton checkBank;
    @Bind(R.id.rl_bank)
    RelativeLayout rlBank;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    private RepayStatePresenter presenter;
    /**
     * Defaults to the empty string, so repayId is never null, even when the intent carries no
     * extra.
     */
    private String repayId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.repay_state);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        presenter = new RepayStatePresenter();
        presenter.attachView(this);

        // The extra is read twice. The field is overwritten only when the extra is present.
        if (getIntent().getStringExtra("repayId") != null) {
            repayId = getIntent().getStringExtra("repayId");
        }
        // The activity is registered with AppManager here and handed back to it through
        // finishActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);

        getBankInfo();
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
        // flag starts false, so the first call only arms it. Each later call polls immediately and
        // schedules one more poll five seconds on.
        if (flag) {
            getBorrowProgress();
            // The runnable sits in the handler's queue until it fires or until onDestroy clears
            // every pending callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBorrowProgress();
                }
            }, 5000);
        }

        flag = true;
    }

    @Override
    public void initView() {
        checkBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
    }

    @Override
    public void initTitle() {
        title.setBTitle("还款状态");

        title.clickLeftGoBack(getWContext());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void getBankInfo() {
        presenter.getUserBankInfo(this);
    }

    @Override
    public void getBankInfoSuccess(UserBankInfo userBankInfo) {
        if (userBankInfo != null) {
            String bno = userBankInfo.getCardNo();
            // Both texts need a card number of at least four characters. A number ending in 5678
            // gives 您的尾号(5678)余额不足 and 银行卡(5678).
            tvInfo.setText("您的尾号(" + bno.substring(bno.length() - 4, bno.length()) + ")余额不足");
            tvBank.setText("银行卡(" + bno.substring(bno.length() - 4, bno.length()) + ")");
        }

    }

    @Override
    public void doRepay() {
        presenter.doRepay(this, repayId);
    }

    @Override
    public void doRepaySuccess(BankRepayEntity bankRepayEntity) {

    }

    @Override
    public void doRepayFailed() {
    }

    @Override
    public void getBorrowProgress() {
        presenter.getBorrowProgress(this);
    }

    @Override
    public void getBorrowProgressSuccess(BorrowProgressInfo borrowProgressInfo) {
        // Status is examined only when the response carries data. Only status 7 ends the screen,
        // and every other value leaves it open for the next poll.
        if (borrowProgressInfo.getData() != null) {
            if (borrowProgressInfo.getStatus() == 7) {
                finish();
                MyToast.toast("支付成功");
            }
        }
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * The handler is created during construction on the main thread, so delayed polls run on the
     * main thread. handleMessage adds nothing beyond the default.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Makes initData skip polling on its first call; see initData.
     */
    boolean flag = false;

    @Override
    public void showMessage(String message) {
        if (!"".equals(message))
            MyToast.toast(message);
    }

    @OnClick({R.id.check_bank, R.id.rl_bank, R.id.submit, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rows can only set the toggle to checked; unchecking happens only through the toggle
            // itself.
            case R.id.rl_bank:
                checkBank.setChecked(true);
                break;
            case R.id.submit:
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    submitConfirm();
                }
                break;
            case R.id.tv_phone:
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call, so no call permission is needed.
                Uri uri = Uri.parse("tel:" + getString(R.string.contact_tel));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
        }
    }

    private void submitConfirm() {
        // Continuing needs the card toggle checked. Otherwise the user is asked to choose a
        // payment method and stays on this screen.
        if (checkBank.isChecked()) {
            startActivity(new Intent(this, BankPayActivity.class).putExtra("repayId", repayId));
        } else MyToast.toast("请选择支付方式");
    }


}
