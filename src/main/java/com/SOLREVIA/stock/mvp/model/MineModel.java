/*
 * Stateless model that fetches one user's profile by id from the RetrofitUtil API service,
 * returning the BaseBean-wrapped User composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.MineContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<BaseBean<User>> getUserInfo(int id) {
        return RetrofitUtil.getInstance().Api().getUser(id)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
