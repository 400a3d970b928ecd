/*
 * Stateless model for sign records: getSignList fetches a list of Sign entries by id, while
 * hasSign and signNow call the endpoints of the same names with just the id and return an untyped
 * BaseBean; each is composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.SignContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.Sign;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import java.util.List;

public class SignModel implements SignContract.Model {
    @Override
    public Observable<BaseBean<List<Sign>>> getSignList(int id) {
        return RetrofitUtil.getInstance().Api().getSignList(id)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> hasSign(int id) {
        return RetrofitUtil.getInstance().Api().hasSign(id)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> signNow(int id) {
        return RetrofitUtil.getInstance().Api().signNow(id)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
