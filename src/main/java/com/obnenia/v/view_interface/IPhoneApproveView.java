/*
 * Declares getCode, whose success receives a PhoneCertEntity, and submitCode, whose success
 * carries no data.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.PhoneCertEntity;

/**
 * Phone-carrier certification.
 */
public interface IPhoneApproveView extends IBaseView {
    void getCode();
    void getCodeSuccess(PhoneCertEntity entity);
    void submitCode();
    void submitCodeSuccess();
}
