/*
 * Roles for fetching one User by userId. The Model's BaseBean-wrapped User is the type setUserInfo
 * takes.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;

import io.reactivex.Observable;

public interface MineContract {
    interface Model {
        Observable<BaseBean<User>> getUserInfo(int userId);
    }

    interface Presenter {
        void getUserInfo(int userId);

    }

    interface View extends BaseView {
        void setUserInfo(BaseBean<User> result);

    }

}
