/*
 * Declares a feedback screen's submit action and its success callback.
 */
package com.obnenia.v.view_interface;

/**
 * Feedback.
 */
public interface IAdviceActivity extends IBaseView {
    void doAdvice();
    void doAdviceSuccess();
}
