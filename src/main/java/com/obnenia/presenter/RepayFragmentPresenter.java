package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IRepayFragment;

/**
 * Progress of the current loan for the payment pages.
 */
public class RepayFragmentPresenter extends BasePresenter<IRepayFragment> {

    public void getBorrowProgress(Context context) {
        request(context, service().getBorrowProgress(token(context)),
                response -> view.getBorrowProgressSuccess(response.getData()));
    }
}
