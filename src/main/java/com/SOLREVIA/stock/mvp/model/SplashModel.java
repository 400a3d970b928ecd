package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.SplashContract;
import com.scrb.baselib.entity.SDResult;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<SDResult> getWebURL1(String param) {
        return RetrofitUtil.getInstance().Api().getWebURL1(param)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<SDResult> getWebURL(RequestBody map) {
        return RetrofitUtil.getInstance().Api().getWebURL(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
