/*
 * Shows what is due on the current loan and opens the payment screens. On each start, a logged-in
 * user's loan progress is requested, and a loan whose status isn't 7 yields a repay id, which then
 * fetches the amount and due date that are shown. The pay buttons pass the repay id to the next
 * screen through getOperation, and for card payment they pass the amount as well.
 */
package com.obnenia.v.view_impl.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.presenter.RepayFragmentPresenter;
import com.obnenia.v.view_impl.activity.EbjPayActivity;
import com.obnenia.v.view_impl.activity.MainActivity;
import com.obnenia.v.view_impl.activity.RepayConfirmActivity;
import com.obnenia.v.view_interface.IRepayFragment;
import com.obnenia.view.MyToast;

import util.StrUtils;
import util.TimeUtil;

/**
 * The loan tab while the user has a loan to repay: its amount due and due date, paid by the bound
 * card (RepayConfirmActivity) or by Alipay (EbjPayActivity).
 */
public class RepayFragment extends BaseFragment implements IRepayFragment {
    @Bind(R.id.repay_num)
    TextView repayNum;
    @Bind(R.id.repay_time)
    TextView repayTime;

    private RepayFragmentPresenter presenter;
    /**
     * Set from the loan progress response, and null until that response arrives, so a tap before
     * then forwards a null id.
     */
    private String repayId;
    /**
     * The amount text from the confirm response, passed on as repayNum only for card payment.
     */
    private String repayMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RepayFragmentPresenter();
        // Attached in onCreate, before onStart sends the first request, so that responses have a
        // view to reach.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_repay, container, false);
        // Binding after inflation fills repayNum and repayTime, and onDestroyView unbinds them, so
        // they can be used only while the view exists.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host is cast to MainActivity, so this fragment works only inside it. A logged-out
        // user sends no request, and the fields keep their layout text.
        if (((MainActivity) getActivity()).hasLogin()) {
            getBorrowProgress();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.repay_bank, R.id.repay_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repay_bank:
                // Both parameters go into the shared Operation bundle, which forward sends as
                // extras and then clears.
                getOperation().addParameter("repayId", repayId);
                getOperation().addParameter("repayNum", repayMoney);
                getOperation().forward(RepayConfirmActivity.class);
                break;
            case R.id.repay_alipay:
                getOperation().addParameter("repayId", repayId);
                getOperation().forward(EbjPayActivity.class);
                break;
        }
    }

    @Override
    public void getBorrowProgress() {
        presenter.getBorrowProgress(getActivity());
    }

    @Override
    public void getBorrowProgressSuccess(BorrowProgressInfo info) {
        // Status 7 is a paid loan: then MainActivity brings the loan tab back.
        if (info != null && info.getData() != null && info.getStatus() != 7) {
            // getData of the progress response holds the repay id. For example, status 3 with data
            // set fetches the repayment, while status 7 or null data leaves the fields unchanged.
            repayId = info.getData();
            doRepayConfirm();
        }
    }

    @Override
    public void doRepayConfirm() {
        presenter.doRepayConfirm(getActivity(), repayId);
    }

    @Override
    public void doRepayConfirmSuccess(RpConfirmEntity entity) {
        if (entity != null) {
            // Kept as well as shown, because the card payment tap forwards this exact text.
            repayMoney = entity.getRepayMoney();
            repayNum.setText(repayMoney);
            repayTime.setText(TimeUtil.getStrTimeYMD(entity.getRepaymentDate()));
        }
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String str) {
        if (!StrUtils.isEmpty(str)) {
            MyToast.toast(str);
        }
    }
}
