/*
 * Declares loading one BorrowRecordEntity and the success method that receives it.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BorrowRecordEntity;

/**
 * One borrow record.
 */
public interface IApplyRecordsItemDetailActivity extends IBaseView {
    void getData();
    void getDataSuccess(BorrowRecordEntity borrowRecordEntity);
}
