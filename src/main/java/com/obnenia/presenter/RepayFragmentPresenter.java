package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IRepayFragment;

/**
 * Progress of the current loan, and what is due on it, for the repay fragment and the payment pages.
 */
public class RepayFragmentPresenter extends BasePresenter<IRepayFragment> {

    public void getBorrowProgress(Context context) {
        request(context, service().getBorrowProgress(token(context)),
                response -> view.getBorrowProgressSuccess(response.getData()));
    }

    public void doRepayConfirm(Context context, String repayId) {
        request(context, service().doRepayConfirm(repayId, token(context)),
                response -> view.doRepayConfirmSuccess(response.getData()));
    }
}
