package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IRepayConfirmView;

/**
 * Bound card and repayment of one loan.
 */
public class RepayConfirmPresenter extends BasePresenter<IRepayConfirmView> {

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }

    public void doRepay(Context context, String repayId) {
        request(context, service().doRepay(repayId, token(context)), response -> {
            view.showMessage(response.getMsg());
            view.doRepaySuccess();
        }, () -> view.doRepayFailed());
    }
}
