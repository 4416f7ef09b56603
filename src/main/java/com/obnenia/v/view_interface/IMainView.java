package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BorrowProgressInfo;

/**
 * The main screen: the loan to repay decides the loan tab's fragment.
 */
public interface IMainView extends IBaseView {
    void getBorrowProgressSuccess(BorrowProgressInfo info);
}
