/*
 * Shows the details of one borrow record. getData reads the borrowId extra that the list screen
 * puts into the intent and asks ApplyRecordItemDetailPresenter for that record. The presenter
 * calls getDataSuccess, which formats the amount, term and dates into the bound text views.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BorrowRecordEntity;
import com.obnenia.presenter.ApplyRecordItemDetailPresenter;
import com.obnenia.v.view_interface.IApplyRecordsItemDetailActivity;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.NumberUtils;
import util.StrUtils;
import util.TimeUtil;

public class ApplyRecordsItemDetailActivity extends BaseActivity implements IApplyRecordsItemDetailActivity {


    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.apply_amount)
    TextView applyAmount;
    @Bind(R.id.apply_limit)
    TextView applyLimit;
    @Bind(R.id.got_time)
    TextView gotTime;
    @Bind(R.id.should_payback_time)
    TextView shouldPaybackTime;
    @Bind(R.id.real_payback_time)
    TextView realPaybackTime;

    private ApplyRecordItemDetailPresenter applyRecordItemDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.apply_record_item_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        applyRecordItemDetailPresenter = new ApplyRecordItemDetailPresenter();
        applyRecordItemDetailPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Loading is started from initData, so the record is fetched again each time initData
        // runs.
        getData();
    }

    @Override
    public void initView() {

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
    public void initTitle() {
        title.setBTitle("借款详情");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void getData() {
        // getStringExtra returns null when the intent has no borrowId, and that null is passed to
        // the presenter unchanged.
        String borrowId = getIntent().getStringExtra("borrowId");
        applyRecordItemDetailPresenter.getBorrowRecordDetail(this, borrowId);
    }
    @Override
    public void getDataSuccess(BorrowRecordEntity borrowRecordEntity) {
        // The amount arrives as a string and goes through parseAmount before display.
        applyAmount.setText(parseAmount(borrowRecordEntity.getTotalMoney()));
        // The term is shown as-is with the day unit appended.
        applyLimit.setText(borrowRecordEntity.getLoanTerm() + "天");
        gotTime.setText(TimeUtil.getStrTimeYMD(borrowRecordEntity.getFangTime()));
        shouldPaybackTime.setText(TimeUtil.getStrTimeYMD(borrowRecordEntity.getRepaymentDate()));
        // A null actual repayment time shows a fixed not-repaid label instead of formatting a
        // date.
        realPaybackTime.setText(borrowRecordEntity.getRealRepaymentTime() == null ? "未还款" : TimeUtil.getStrTimeYMD(borrowRecordEntity.getRealRepaymentTime()));

    }

    /**
     * Parses the string with NumberUtils.parseDouble, formats the result with
     * StrUtils.formatAmountClearZero, and appends the yuan unit.
     */
    private String parseAmount(String amount) {
        return StrUtils.formatAmountClearZero(NumberUtils.parseDouble(amount)) + "元";
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String str) {
        if (!"".equals(str)) {
            MyToast.toast(str);
        }
    }
}
