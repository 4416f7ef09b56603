package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IMainView;

/**
 * Progress of the current loan, what is due on it, the account state and the bound card for the
 * main screen.
 */
public class MainPresenter extends BasePresenter<IMainView> {

    public void getBorrowProgress(Context context) {
        request(context, service().getBorrowProgress(token(context)),
                response -> view.getBorrowProgressSuccess(response.getData()));
    }

    public void doRepayConfirm(Context context, String repayId) {
        request(context, service().doRepayConfirm(repayId, token(context)),
                response -> view.doRepayConfirmSuccess(response.getData()));
    }

    public void getUserInfo(Context context) {
        request(context, service().getUserInfo(token(context)),
                response -> view.getUserInfoSuccess(response.getData()));
    }

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }
}
