/*
 * Adapts RxJava's Observer to two callbacks, so each request handler writes only onRequestSuccess
 * and onRequestError. A Retrofit call emits at most one item, so onNext delivers the single
 * response; onSubscribe and onComplete do nothing.
 */
package com.scrb.baselib.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the response, whatever its success flag, goes to onRequestSuccess,
 * a failure to onRequestError.
 */
public abstract class RequestSubscribe<T> implements Observer<T> {

    protected abstract void onRequestSuccess(T result);

    protected abstract void onRequestError(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Runs on the thread chosen by observeOn, which is the main thread when RxThreadUtil's
        // transformer is applied.
        onRequestSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onRequestError(e);
    }

    @Override
    public void onComplete() {
    }
}
