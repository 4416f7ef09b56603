/*
 * Loads the bound card and sends the loan application, each with the stored token.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IApplyConfirmView;

/**
 * Bound card and the loan application.
 */
public class ApplyConfirmPresenter extends BasePresenter<IApplyConfirmView> {

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }

    /**
     * Only money and term are filled in; the other eight arguments go as empty strings, and on
     * success the view gets the server's message rather than data.
     */
    public void doBorrowApply(Context context, String money, String term) {
        request(context, service().doBorrowApply("", "", "", "", money, "", term, "", "", "", token(context)),
                response -> view.doBorrowApplySuccess(response.getMsg()));
    }
}
