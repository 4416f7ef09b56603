/*
 * Declares a bank info load and doRepay with three outcome methods: doRepaySuccess, doRepayFailed
 * and doRepayShortBalance.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserBankInfo;

/**
 * Repay confirm.
 */
public interface IRepayConfirmView extends IBaseView {
    void getBankInfo();
    void getBankInfoSuccess(UserBankInfo userBankInfo);
    void doRepay();
    void doRepaySuccess();
    void doRepayFailed();
    void doRepayShortBalance();
}
