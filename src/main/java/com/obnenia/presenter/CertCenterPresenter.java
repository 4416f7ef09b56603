/*
 * Loads the certification and account states and submits the finished certification for review;
 * the last two calls also report failure to the view.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.ICertCenterView;

/**
 * Certification state, account state and the final submission for review.
 */
public class CertCenterPresenter extends BasePresenter<ICertCenterView> {

    public void getUserAuthInfo(Context context) {
        request(context, service().getUserAuthInfo(token(context)),
                response -> view.getUserAuthInfoSuccess(response.getData()));
    }

    /**
     * Both a refusal and a network error call getUserInfoFaile after the message is shown.
     */
    public void getUserInfo(Context context) {
        request(context, service().getUserInfo(token(context)),
                response -> view.getUserInfoSuccess(response.getData()), () -> view.getUserInfoFaile());
    }

    /**
     * Sends only the token; success carries no data to the view, and failure calls
     * checkCompleteFaile.
     */
    public void checkComplete(Context context) {
        request(context, service().checkComplete(token(context)),
                response -> view.checkCompleteSuccess(), () -> view.checkCompleteFaile());
    }
}
