/*
 * Stateless model for account creation and recovery: resetPassword and register forward their form
 * fields in order to the RetrofitUtil API service, and sendCode requests a code via sendCodeNew;
 * each Observable is composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.RegisterContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<BaseBean> resetPassword(String phone, String confirmPassword, String pwd, String code,
            String channel) {
        return RetrofitUtil.getInstance().Api().resetPassword(phone, confirmPassword, pwd, code, channel)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> register(String phone, String confirmPassword, String pwd, String code,
            int recommendedUid, String channelId) {
        // recommendedUid is a primitive int, so a caller with no referrer must still supply some
        // value; this model adds no default.
        return RetrofitUtil.getInstance().Api().register(phone, confirmPassword, pwd, code, recommendedUid, channelId)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> sendCode(String phone, String pwd, String time, int type) {
        return RetrofitUtil.getInstance().Api().sendCodeNew(phone, pwd, time, type)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
