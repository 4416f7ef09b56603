/*
 * Declares request and success pairs for bank info and the borrow application; only the borrow
 * success carries a message string.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.UserBankInfo;

/**
 * Loan application confirm.
 */
public interface IApplyConfirmView extends IBaseView {
    void getBankInfo();
    void getBankInfoSuccess(UserBankInfo userBankInfo);
    void doBorrowApply();
    void doBorrowApplySuccess(String msg);
}
