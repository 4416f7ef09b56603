/*
 * Carrier certification runs getCode, then retryCode if needed, then submitCode, all tied together
 * by the taskId that the first two calls return to the view.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IPhoneApproveView;

import java.util.HashMap;
import java.util.Map;

import util.SPUtils;

/**
 * Phone-carrier certification: the code sent with the service password, and its submission.
 */
public class PhoneApprovePresenter extends BasePresenter<IPhoneApproveView> {

    public void getCode(Context context, String password) {
        // The user id comes from stored settings under the key id; it is empty when none was
        // stored.
        String userId = (String) SPUtils.get(context, "id", "");
        request(context, service().phoneCertBefore(userId, password, token(context)),
                response -> view.getCodeSuccess(response.getData()));
    }

    /**
     * Asks for a new code on the existing task; the answer goes to the same getCodeSuccess as the
     * first code.
     */
    public void retryCode(Context context, String taskId) {
        request(context, service().retryIdentifyingCode(taskId, token(context)),
                response -> view.getCodeSuccess(response.getData()));
    }

    public void submitCode(Context context, String taskId, String code) {
        // The token goes inside the map with task_id and code instead of as a separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("token", token(context));
        map.put("task_id", taskId);
        map.put("code", code);
        request(context, service().phoneCertAfter(map), response -> view.submitCodeSuccess());
    }
}
