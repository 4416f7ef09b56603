package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IMainView;

/**
 * Progress of the current loan for the main screen.
 */
public class MainPresenter extends BasePresenter<IMainView> {

    public void getBorrowProgress(Context context) {
        request(context, service().getBorrowProgress(token(context)),
                response -> view.getBorrowProgressSuccess(response.getData()));
    }
}
