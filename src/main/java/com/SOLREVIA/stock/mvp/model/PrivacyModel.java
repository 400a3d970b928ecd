/*
 * Stateless model that fetches a String result for a caller-supplied url through getPrivacy,
 * composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.PrivacyContract;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class PrivacyModel implements PrivacyContract.Model {
    @Override
    public Observable<String> getHtmlData(String url) {
        return RetrofitUtil.getInstance().Api().getPrivacy(url)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
