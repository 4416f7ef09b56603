/*
 * Fragment view contract for presenters: show messages, end refreshes, and supply RxLifecycle
 * transformers so a subscription stops at a chosen fragment event or at lifecycle end.
 */
package com.obnenia.v;

import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;

public interface IBaseFragmentView {

    //显示提示
    public void showMessage(String msg);

    //完成刷新
    public void finishRefresh();

    /**
     * 用来绑定生命周期
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle();

    /**
     * bindUntilEvent与bindToLifecycle的区别则是 bindUntilEvent 可以指定解绑的生命周期事件，
     * 比如 FragmentEvent.DESTROY_VIEW。
     */
    public <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event);
}
