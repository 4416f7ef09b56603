/*
 * A fragment contract joining IBaseFragmentView and IBaseView, declaring request and success pairs
 * for fee info and account info, each success receiving its entity.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.FeeInfo;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.v.IBaseFragmentView;

/**
 * Loan tab.
 */
public interface IApplyFragment extends IBaseFragmentView, IBaseView {
    void getFeeInfo();
    void getFeeInfoSuccess(FeeInfo feeInfo);
    void getUserInfo();
    void getUserInfoSuccess(UserAccountInfo userAccountInfo);
}
