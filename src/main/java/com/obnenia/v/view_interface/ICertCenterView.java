/*
 * Declares auth info with a success, user info and checkComplete each with success and failure
 * methods, and needLogin, which has no matching request.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.m.respEntity.UserAuthInfo;

/**
 * Certification center.
 */
public interface ICertCenterView extends IBaseView {
    void getUserAuthInfo();
    void getUserAuthInfoSuccess(UserAuthInfo info);
    void needLogin();
    void getUserInfo();
    void getUserInfoFaile();
    void getUserInfoSuccess(UserAccountInfo userAccountInfo);
    void checkComplete();
    void checkCompleteFaile();
    void checkCompleteSuccess();
}
