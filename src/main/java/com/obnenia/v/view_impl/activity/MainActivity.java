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
import com.obnenia.v.view_impl.Fragment.ApplyFragment;
import com.obnenia.view.cjj.MaterialRefreshLayout;

import util.SPUtils;
import util.StrUtils;

/**
 * The launcher: the loan tab (ApplyFragment) and the account tab with its rows. The first run
 * goes to the guide instead.
 */
public class MainActivity extends BaseActivity {
    /**
     * The tab on show: 0 the loan tab, ACCOUNT_TAB the account tab.
     */
    private static final int ACCOUNT_TAB = 4;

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

    private int lastId;
    private ApplyFragment applyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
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
        applyFragment = new ApplyFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame1, applyFragment).commit();
        showTab(getIntent().getIntExtra("mainfragment_id", 0));
    }

    @Override
    public void initData() {
        phoneView.setText(hasLogin() ? (String) SPUtils.get(this, "phone", "") : "未登录");
    }

    public int getLastId() {
        return lastId;
    }

    public boolean hasLogin() {
        return !StrUtils.isEmpty((String) SPUtils.get(this, "token", ""));
    }

    private void showTab(int id) {
        lastId = id;
        flMain.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
        flMy.setVisibility(id == 0 ? View.GONE : View.VISIBLE);
        ivMain.setSelected(id == 0);
        ivMine.setSelected(id != 0);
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
                showTab(0);
                if (hasLogin()) {
                    applyFragment.getUserInfo();
                }
                break;
            case R.id.rl_mine:
                showTab(ACCOUNT_TAB);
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
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_tel))));
                break;
        }
    }
}
