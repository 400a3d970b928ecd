/*
 * Stateless model for sign-in: login sends phone, password, a type code, channel id and project to
 * the API and yields the user wrapped in BaseBean, while sendCode requests a code through
 * sendCodeNew.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.LoginContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseBean<User>> login(String phone, String pwd, int type, String channelId, String project) {
        return RetrofitUtil.getInstance().Api().login(phone, pwd, type, channelId, project)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> sendCode(String phone, String pwd, String time, int type) {
        // Same sendCodeNew call as RegisterModel.sendCode, with the arguments in the same order.
        return RetrofitUtil.getInstance().Api().sendCodeNew(phone, pwd, time, type)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
