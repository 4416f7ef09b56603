/*
 * Asks for one borrow record by its id with the stored token and hands the answer's data to the
 * view; a failure only shows a message.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IApplyRecordsItemDetailActivity;

/**
 * One borrow record.
 */
public class ApplyRecordItemDetailPresenter extends BasePresenter<IApplyRecordsItemDetailActivity> {

    public void getBorrowRecordDetail(Context context, String borrowId) {
        request(context, service().getBorrowRecordDetail(borrowId, token(context)),
                response -> view.getDataSuccess(response.getData()));
    }
}
