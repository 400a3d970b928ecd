/*
 * Roles for a follow lookup between userId and targetId. The Model's Boolean result, wrapped in
 * BaseBean, is what setFollow receives.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;

import io.reactivex.Observable;

public interface FollowContract {
    interface Model {
        Observable<BaseBean<Boolean>> getFollow(int userId, int targetId);

    }

    interface Presenter {
        void getFollow(int userId, int targetId);

    }

    interface View extends BaseView {
        void setFollow(BaseBean<Boolean> result);

    }

}
