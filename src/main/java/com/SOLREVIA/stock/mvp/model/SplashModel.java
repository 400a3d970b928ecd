/*
 * Stateless model that obtains an SDResult in two ways: getWebURL1 sends only a channel string,
 * while getWebURL sends a prebuilt RequestBody; both are composed with RxThreadUtil's scheduler
 * helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.SplashContract;
import com.scrb.baselib.entity.SDResult;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<SDResult> getWebURL1(String channel) {
        return RetrofitUtil.getInstance().Api().getWebURL1(channel)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<SDResult> getWebURL(RequestBody requestBody) {
        // Building the body is left to the caller; it is forwarded unmodified.
        return RetrofitUtil.getInstance().Api().getWebURL(requestBody)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
