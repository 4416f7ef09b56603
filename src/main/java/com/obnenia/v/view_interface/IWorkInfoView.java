/*
 * Declares loading and saving work info; WorkInfoActivity implements it and fills its fields from
 * the loaded UserWorkInfo.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserWorkInfo;

/**
 * Work info.
 */
public interface IWorkInfoView extends IBaseView {
    void getWorkInfo();
    void getWorkInfoSuccess(UserWorkInfo userWorkInfo);
    void updateWorkInfo();
    void updateWorkInfoSuccess();
}
