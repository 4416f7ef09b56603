/*
 * Declares doLogin and loginSuccess, which receives the UserInfo.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserInfo;

/**
 * Log in.
 */
public interface ILoginView extends IBaseView {
    void doLogin();
    void loginSuccess(UserInfo userInfo);
}
