/*
 * Switches between the bottom tabs and fills the account tab from three requests. initData, which
 * runs on every resume, asks a logged-in user's loan progress, account info and bound card. The
 * loan progress decides which fragment the loan tab holds, and while a loan is unpaid, its due
 * date is fetched for the account tab. showTab switches the visible tab and records it in lastId,
 * while showLoan swaps the loan tab's fragment only when its id changes. A first run goes to
 * GuideActivity and this screen finishes.
 */
package com.obnenia.v.view_impl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.presenter.MainPresenter;
import com.obnenia.v.view_impl.Fragment.ApplyFragment;
import com.obnenia.v.view_impl.Fragment.RepayFragment;
import com.obnenia.v.view_interface.IMainView;
import com.obnenia.view.MyToast;
import com.obnenia.view.cjj.MaterialRefreshLayout;

import util.SPUtils;
import util.StrUtils;
import util.TimeUtil;

/**
 * The launcher: the loan tab (ApplyFragment, or RepayFragment while a loan is unpaid) and the
 * account tab with its card block and rows. The first run goes to the guide instead.
 */
public class MainActivity extends BaseActivity implements IMainView {
    /**
     * The tab on show: 0 the loan tab with ApplyFragment, REPAY_TAB with RepayFragment, ACCOUNT_TAB
     * the account tab.
     */
    static final int REPAY_TAB = 4;
    private static final int ACCOUNT_TAB = 1;

    TextView phoneView;
    TextView authstepView;
    ImageView messageImg;
    FrameLayout frame1;
    ImageView personImg;
    TextView creditLevel;
    ImageView cardImg;
    ImageView cardFreeze;
    TextView creditNum;
    TextView creditString;
    TextView cardNo;
    TextView paybackTime;
    ImageView photo;
    ImageView photoGoImg;
    RelativeLayout borrowRecordLay;
    RelativeLayout helpcenterLay;
    RelativeLayout feedbackLay;
    FrameLayout flMain;
    FrameLayout flFind;
    FrameLayout flMy;
    ImageView ivMain;
    ImageView ivMine;
    ListView listview;
    ImageView emptyImageView;
    MaterialRefreshLayout refreshRoot;

    /**
     * The tab last passed to showTab. getBorrowProgressSuccess reads it so that the account tab
     * stays on show while the loan fragment behind it is updated.
     */
    private int lastId;
    /**
     * The id of the fragment in frame1.
     */
    private int loanId = -1;
    /**
     * Kept so that a tap on the loan tab can ask the current ApplyFragment to reload user info.
     * showLoan makes a new one each time it switches to it.
     */
    private ApplyFragment applyFragment;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // isFirstIn defaults to true, so with nothing stored the guide opens and this activity
        // finishes. By then initView has already run inside super.onCreate.
        if ((Boolean) SPUtils.get(this, "isFirstIn", true)) {
            getOperation().forward(GuideActivity.class);
            finish();
        }
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        presenter = new MainPresenter();
        presenter.attachView(this);
        // mainfragment_id picks the starting tab and is 0 when absent, so a plain launch opens the
        // loan tab with ApplyFragment.
        showTab(getIntent().getIntExtra("mainfragment_id", 0));
    }

    @Override
    public void initData() {
        // When logged out, the header shows a fixed label and no request is sent, so the loan tab
        // keeps the fragment it already has.
        phoneView.setText(hasLogin() ? (String) SPUtils.get(this, "phone", "") : "未登录");
        if (hasLogin()) {
            presenter.getBorrowProgress(this);
            presenter.getUserInfo(this);
            presenter.getUserBankInfo(this);
        }
    }

    @Override
    public void getBorrowProgressSuccess(BorrowProgressInfo info) {
        // Status 7 is a paid loan.
        int id = info != null && info.getData() != null && info.getStatus() != 7 ? REPAY_TAB : 0;
        // On the account tab only the loan fragment is swapped, so progress that arrives there
        // doesn't switch tabs. For example, lastId 1 and an unpaid loan put RepayFragment into
        // frame1 while the account tab stays on show.
        if (lastId == ACCOUNT_TAB) {
            showLoan(id);
        } else {
            showTab(id);
        }
        if (id == REPAY_TAB) {
            // The repay id from the progress fetches the due date for the account tab, and when no
            // loan is unpaid, the old date is cleared.
            presenter.doRepayConfirm(this, info.getData());
        } else {
            paybackTime.setText("");
        }
    }

    @Override
    public void doRepayConfirmSuccess(RpConfirmEntity entity) {
        if (entity != null) {
            paybackTime.setText("还款日：" + TimeUtil.getStrTimeYMD(entity.getRepaymentDate()));
        }
    }

    @Override
    public void getUserInfoSuccess(UserAccountInfo info) {
        if (info != null) {
            creditNum.setText(info.getCreditMoney() + "元");
            // Status 4 is a frozen account.
            cardImg.setVisibility(info.getStatus() == 4 ? View.GONE : View.VISIBLE);
            // The two card images are toggled together, so exactly one of them is visible.
            cardFreeze.setVisibility(info.getStatus() == 4 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getBankInfoSuccess(UserBankInfo info) {
        if (info != null) {
            String bno = info.getCardNo();
            // Only the last four characters of the card number follow the bank name.
            cardNo.setText(info.getBankName() + ":尾号" + bno.substring(bno.length() - 4));
        }
    }

    @Override
    public void showMessage(String msg) {
        // Unlike the other screens, this one toasts the message without checking whether it is
        // empty.
        MyToast.toast(msg);
    }

    @Override
    public void finishRefresh() {
    }

    public int getLastId() {
        return lastId;
    }

    public boolean hasLogin() {
        // Logged in means a non-empty stored token, which LoginActivity stores on success.
        return !StrUtils.isEmpty((String) SPUtils.get(this, "token", ""));
    }

    private void showTab(int id) {
        // Recorded first, so that a progress response arriving later knows which tab is on show.
        lastId = id;
        if (id != ACCOUNT_TAB) {
            showLoan(id);
        }
        // The panels and their tab icons are set from the same test, so exactly one panel is
        // visible and one icon is selected.
        flMain.setVisibility(id == ACCOUNT_TAB ? View.GONE : View.VISIBLE);
        flMy.setVisibility(id == ACCOUNT_TAB ? View.VISIBLE : View.GONE);
        ivMain.setSelected(id != ACCOUNT_TAB);
        ivMine.setSelected(id == ACCOUNT_TAB);
    }

    /**
     * Puts the loan tab's fragment for the id in frame1, unless it is there already.
     */
    private void showLoan(int id) {
        // Skipping a call with the same id avoids replacing the fragment with a fresh one that
        // would repeat its requests. For example, progress that arrives twice with an unpaid loan
        // replaces frame1 only once.
        if (id != loanId) {
            loanId = id;
            if (id != REPAY_TAB) {
                // The field is replaced each time, so when loanId isn't REPAY_TAB, applyFragment
                // is the instance that goes into frame1.
                applyFragment = new ApplyFragment();
            }
            // commit schedules the transaction, so the new fragment is attached after this method
            // returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame1, id == REPAY_TAB ? new RepayFragment() : applyFragment).commit();
        }
    }

    /**
     * Opens the screen, through LoginActivity while logged out.
     */
    private void forwardLoggedIn(Class<?> target) {
        getOperation().forward(hasLogin() ? target : LoginActivity.class);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_main:
                // Returns to whichever loan fragment was last placed, without a progress request.
                // Only in the ApplyFragment case, and only when logged in, is it asked to reload
                // user info.
                showTab(loanId);
                if (hasLogin() && loanId == 0) {
                    applyFragment.getUserInfo();
                }
                break;
            case R.id.rl_mine:
                showTab(ACCOUNT_TAB);
                // Opening the account tab fetches progress, account and card again, so the tab is
                // current even without a resume.
                initData();
                break;
            case R.id.borrow_record_lay:
                forwardLoggedIn(ApplyRecordActivity.class);
                break;
            case R.id.feedback_lay:
                forwardLoggedIn(AdviceActivity.class);
                break;
            case R.id.certcenter_lay:
                forwardLoggedIn(CertCenterActivity.class);
                break;
            case R.id.tel:
                // Opens the dialer with the contact number from resources. ACTION_DIAL needs no
                // call permission because the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_tel))));
                break;
        }
    }
}
