/*
 * Reads the certification state and the saved address, and saves an edited address; only the save
 * reports failure to the view.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IPersonalView;

import java.util.Map;

/**
 * Address and certification state of the personal info screen.
 */
public class PersonalInfoPresenter extends BasePresenter<IPersonalView> {

    public void getUserAuthInfo(Context context) {
        request(context, service().getUserAuthInfo(token(context)),
                response -> view.getUserAuthInfoSuccess(response.getData()));
    }

    public void getUserAddressInfo(Context context) {
        request(context, service().getUserAddressInfo(token(context)),
                response -> view.getUserAddressInfoSuccess(response.getData()));
    }

    /**
     * Unlike the two reads, this call adds no token; the map is all that is sent, and both a
     * refusal and a network error call updateUserAddressInfoFalse.
     */
    public void updateUserAddress(Context context, Map<String, String> map) {
        request(context, service().updateUserAddressInfo(map),
                response -> view.updateUserAddressInfoSuccess(), () -> view.updateUserAddressInfoFalse());
    }
}
