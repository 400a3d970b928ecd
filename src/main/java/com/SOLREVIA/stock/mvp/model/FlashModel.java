/*
 * Stateless model that fetches news flash data by forwarding the caller's string-to-string map
 * unchanged to getNewsFlash and composing the Observable with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.FlashContract;
import com.scrb.baselib.entity.NewsFlash;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class FlashModel implements FlashContract.Model {
    @Override
    public Observable<NewsFlash> getFlash(HashMap<String, String> map) {
        return RetrofitUtil.getInstance().Api().getNewsFlash(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
