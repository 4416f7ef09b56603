/*
 * Declares a list load whose success receives the borrow records together with a total page count.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BorrowRecordEntity;
import java.util.List;

/**
 * Borrow records list.
 */
public interface IApplyRecordActivity extends IBaseView {
    void getDataList();
    void getDataSuccess(List<BorrowRecordEntity> list, int totalPage);
}
