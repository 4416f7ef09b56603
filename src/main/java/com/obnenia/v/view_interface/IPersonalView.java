/*
 * Declares loads of auth info and address info with their success methods, and an address update
 * with both a success and a failure method.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserAddressInfo;
import com.obnenia.m.respEntity.UserAuthInfo;

/**
 * Personal info.
 */
public interface IPersonalView extends IBaseView {
    void getUserAuthInfo();
    void getUserAuthInfoSuccess(UserAuthInfo userAuthInfo);
    void getUserAddressInfo();
    void getUserAddressInfoSuccess(UserAddressInfo userAddressInfo);
    void updateUserAddressInfo();
    void updateUserAddressInfoSuccess();
    void updateUserAddressInfoFalse();
}
