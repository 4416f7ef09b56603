package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.m.respEntity.UserBankInfo;

/**
 * The main screen: the loan to repay decides the loan tab's fragment; the account tab's card block
 * shows the credit line, the frozen mark, the bound card and the due date.
 */
public interface IMainView extends IBaseView {
    void getBorrowProgressSuccess(BorrowProgressInfo info);
    void doRepayConfirmSuccess(RpConfirmEntity entity);
    void getUserInfoSuccess(UserAccountInfo info);
    void getBankInfoSuccess(UserBankInfo info);
}
