/*
 * Fetches the bound card and submits one repayment, then tells the view whether it succeeded,
 * failed for a short balance, or failed for another reason.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IRepayConfirmView;

/**
 * Bound card and repayment of one loan.
 */
public class RepayConfirmPresenter extends BasePresenter<IRepayConfirmView> {
    /**
     * The server's code for a repayment refused because the bound card's balance is short.
     */
    private static final int SHORT_BALANCE = 2;
    /**
     * Code of the latest repayment response, which the failure callback reads to choose which
     * failure the view shows.
     */
    private int refusal;

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }

    public void doRepay(Context context, String repayId) {
        // Reset first so that a code left from an earlier attempt cannot mark a new failure as a
        // short balance.
        refusal = 0;
        // doOnNext records the code before request decides between success and failure: a response
        // with code 2 leads to doRepayShortBalance, while a call that yields no response leaves
        // refusal at 0 and leads to doRepayFailed.
        request(context, service().doRepay(repayId, token(context)).doOnNext(response -> refusal = response.getCode()),
                response -> {
                    view.showMessage(response.getMsg());
                    view.doRepaySuccess();
                }, () -> {
                    if (refusal == SHORT_BALANCE) {
                        view.doRepayShortBalance();
                    } else {
                        view.doRepayFailed();
                    }
                });
    }
}
