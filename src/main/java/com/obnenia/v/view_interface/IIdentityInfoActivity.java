/*
 * Declares id card certification with a string success and a failure, face certification taking an
 * int status with success and failure, and request and success pairs for id cert info and auth
 * info.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.IdCertInfoEntity;
import com.obnenia.m.respEntity.UserAuthInfo;

/**
 * Identity certification.
 */
public interface IIdentityInfoActivity extends IBaseView {
    void doCertIdCard();
    void certSuccess(String data);
    void certFailed();
    void certFace(int status);
    void certFaceSuccess();
    void certFaceFailed();
    void getIdCertInfo();
    void getIdCertInfoSuccess(IdCertInfoEntity entity);
    void getUserAuthInfo();
    void getUserAuthInfoSuccess(UserAuthInfo userAuthInfo);
}
