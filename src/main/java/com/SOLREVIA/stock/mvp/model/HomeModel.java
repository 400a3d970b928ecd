/*
 * Stateless model that loads wind data by passing the caller's Object-valued parameter map
 * straight to getWindData and composing the Observable with RxThreadUtil's scheduler helper;
 * WindModel issues the same request.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.HomeContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseBean<DataBean<WindStormBean>>> getWind(HashMap<String, Object> map) {
        return RetrofitUtil.getInstance().Api().getWindData(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
