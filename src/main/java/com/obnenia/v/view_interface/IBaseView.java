package com.obnenia.v.view_interface;

/**
 * What every screen shows for its presenter: messages and the end of a refresh.
 */
public interface IBaseView {
    void showMessage(String msg);
    void finishRefresh();
}
