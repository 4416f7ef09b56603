/*
 * Sends phone and password with two empty trailing arguments and no token; on success the view
 * gets the session data.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.ILoginView;

/**
 * Logs in with phone and password.
 */
public class LoginPresenter extends BasePresenter<ILoginView> {

    public void doLogin(Context context, String phone, String password) {
        request(context, service().doLogin(phone, password, "", ""),
                response -> view.loginSuccess(response.getData()));
    }
}
