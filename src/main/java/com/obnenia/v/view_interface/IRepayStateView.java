/*
 * Declares bank info and borrow progress loads, each with a success receiving its entity, and
 * doRepay, whose success receives a BankRepayEntity and which also has a failure method.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BankRepayEntity;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.UserBankInfo;

/**
 * Repay state.
 */
public interface IRepayStateView extends IBaseView {
    void getBankInfo();
    void getBankInfoSuccess(UserBankInfo userBankInfo);
    void doRepay();
    void doRepaySuccess(BankRepayEntity bankRepayEntity);
    void doRepayFailed();
    void getBorrowProgress();
    void getBorrowProgressSuccess(BorrowProgressInfo borrowProgressInfo);
}
