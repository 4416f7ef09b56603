/*
 * Loads the user's work information and saves edits, sending the form fields to the service as one
 * map.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IWorkInfoView;

import java.util.Map;

/**
 * The user's work information.
 */
public class WorkInfoPresenter extends BasePresenter<IWorkInfoView> {

    public void getUserWorkInfo(Context context) {
        request(context, service().getUserWorkInfo(token(context)),
                response -> view.getWorkInfoSuccess(response.getData()));
    }

    public void updateWorkInfo(Context context, Map<String, String> map) {
        // The caller's map is changed in place, since the session token is added to it as one more
        // field before sending.
        map.put("token", token(context));
        request(context, service().updateWorkInfo(map), response -> view.updateWorkInfoSuccess());
    }
}
