/*
 * Model, Presenter and View roles for a paged list of Users and for following one user by
 * targetId; the View's callbacks take the Model's result types.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.User;

import io.reactivex.Observable;

public interface FanContract {
    interface Model {
        Observable<BaseBean<DataBean<User>>> getFollowList(int userId, int type, int pageIndex, int pageSize);

        Observable<BaseBean> followUser(int userId, int targetId, Boolean isFollow);

    }

    interface Presenter {
        void getFollowList(int userId, int type, int pageIndex, int pageSize);

        /**
         * The extra User is not a Model argument. It comes back in View.followUser beside the
         * result, so the view knows which entry the result belongs to.
         */
        void followUser(int userId, int targetId, Boolean isFollow,User user);

    }

    interface View extends BaseView {
        void setFollowList(BaseBean<DataBean<User>> result);

        void followUser(BaseBean result,User user);

    }

}
