/*
 * Serves the repay state screen by loading the bound card and the loan progress and by repaying
 * through the bank card, with each result going to the view.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IRepayStateView;

import util.SPUtils;

/**
 * Bound card, quick repayment and loan progress for the repay state screen.
 */
public class RepayStatePresenter extends BasePresenter<IRepayStateView> {

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }

    public void getBorrowProgress(Context context) {
        request(context, service().getBorrowProgress(token(context)),
                response -> view.getBorrowProgressSuccess(response.getData()));
    }

    public void doRepay(Context context, String repayId) {
        // The stored user id goes with the repayment. It defaults to an empty string when no id
        // was saved, and LoginActivity saves it on login.
        String userId = (String) SPUtils.get(context, "id", "");
        request(context, service().doBankRepay(repayId, token(context), userId),
                response -> view.doRepaySuccess(response.getData()), () -> view.doRepayFailed());
    }
}
