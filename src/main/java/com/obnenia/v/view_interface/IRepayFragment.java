/*
 * A fragment contract joining IBaseFragmentView and IBaseView, declaring borrow progress and repay
 * confirm pairs whose successes receive a BorrowProgressInfo and an RpConfirmEntity.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.v.IBaseFragmentView;

/**
 * Payment pages.
 */
public interface IRepayFragment extends IBaseFragmentView, IBaseView {
    void getBorrowProgress();
    void getBorrowProgressSuccess(BorrowProgressInfo info);
    void doRepayConfirm();
    void doRepayConfirmSuccess(RpConfirmEntity entity);
}
