/*
 * Asks for one page of borrow records and passes the rows with the total page count, so the screen
 * can tell when the last page is reached.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IApplyRecordActivity;

/**
 * Pages of the user's borrow records.
 */
public class ApplyRecordPresenter extends BasePresenter<IApplyRecordActivity> {

    public void getBorrowRecord(Context context, int page) {
        request(context, service().getBorrowRecordList(page, token(context)),
                response -> view.getDataSuccess(response.getData(), response.getTotalPage()));
    }
}
