package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IApplyFragment;

/**
 * Account state and fee rule for the loan tab.
 */
public class ApplyFragmentPresenter extends BasePresenter<IApplyFragment> {

    /**
     * The fee rule is asked for the tab's starting amount and term.
     */
    public void getFeeInfo(Context context) {
        request(context, service().getBorrowFee("1000", "7", token(context)),
                response -> view.getFeeInfoSuccess(response.getData()));
    }

    public void getUserInfo(Context context) {
        request(context, service().getUserInfo(token(context)),
                response -> view.getUserInfoSuccess(response.getData()));
    }
}
