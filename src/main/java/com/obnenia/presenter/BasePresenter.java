package com.obnenia.presenter;

import android.content.Context;

import com.obnenia.m.BaseResponse;
import com.obnenia.service.RetrofitClient;
import com.obnenia.service.UserService;
import com.obnenia.v.view_interface.IBaseView;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import util.SPUtils;

/**
 * Base of the presenters: runs a server call off the main thread and hands its answer to the view.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    protected UserService service() {
        return RetrofitClient.getUserService();
    }

    protected String token(Context context) {
        return (String) SPUtils.get(context, "token", "");
    }

    protected <R extends BaseResponse> void request(Context context, Observable<R> call, Action1<R> onSuccess) {
        request(context, call, onSuccess, null);
    }

    /**
     * A successful answer goes to onSuccess; a refusal shows the server's message and a failed
     * call a network message, and both then run onFailure when one is given. The call ends with
     * the screen's lifecycle.
     */
    protected <R extends BaseResponse> void request(Context context, Observable<R> call, final Action1<R> onSuccess, final Action0 onFailure) {
        Observable<R> observable = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (context instanceof ActivityLifecycleProvider) {
            observable = observable.compose(((ActivityLifecycleProvider) context).<R>bindToLifecycle());
        }
        observable.subscribe(new Action1<R>() {
            @Override
            public void call(R response) {
                view.finishRefresh();
                if (response.isSuccess()) {
                    onSuccess.call(response);
                } else {
                    view.showMessage(response.getMsg());
                    if (onFailure != null) {
                        onFailure.call();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.finishRefresh();
                view.showMessage("网络异常，请稍后重试");
                if (onFailure != null) {
                    onFailure.call();
                }
            }
        });
    }
}
