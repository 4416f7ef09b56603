/*
 * Binding takes two calls in order: bindBankCard sends the card and phone and gets an order back,
 * then bindBankCardConfirm sends the SMS code with that order's id. The bank list and the bound
 * card are plain reads.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IBankCardView;

/**
 * Bank list, card binding with its SMS code, and the bound card.
 */
public class BankCardPresenter extends BasePresenter<IBankCardView> {

    public void getBankList(Context context) {
        request(context, service().getBankList(token(context)),
                response -> view.getBankListSuccess(response.getData()));
    }

    /**
     * The view gets the answer with orderId and status; that orderId is what bindBankCardConfirm
     * needs next.
     */
    public void bindBankCard(Context context, String debit, String cardNo, String phone, String bankId) {
        request(context, service().bindBankCard(debit, cardNo, phone, bankId, token(context)),
                response -> view.bindBankCardSuccess(response.getData()));
    }

    /**
     * Unlike the other calls here, a refusal or network error also calls bankConfirmFalse after
     * the message is shown.
     */
    public void bindBankCardConfirm(Context context, String vcode, String orderId) {
        request(context, service().bindBankCardConfirm(vcode, orderId, token(context)),
                response -> view.bankConfirmSuccess(response.getData()), () -> view.bankConfirmFalse());
    }

    public void getUserBankInfo(Context context) {
        request(context, service().getUserBankInfo(token(context)),
                response -> view.getBankInfoSuccess(response.getData()));
    }
}
