/*
 * Sends the question type and text of the feedback with the stored token; success only notifies
 * the view, and a refusal shows the server's message.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.v.view_interface.IAdviceActivity;

/**
 * Sends the user's feedback.
 */
public class AdvicePresenter extends BasePresenter<IAdviceActivity> {

    public void doAdvice(Context context, String questionType, String content) {
        request(context, service().doAdvice(questionType, content, token(context)),
                response -> view.doAdviceSuccess());
    }
}
