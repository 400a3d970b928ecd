/*
 * Roles for a user's Sign records, keyed by userId: fetching the list, checking hasSign and
 * calling signNow. The list goes to setSignList and the other results to same-named View methods.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.Sign;

import io.reactivex.Observable;

import java.util.List;

public interface SignContract {
    interface Model {
        Observable<BaseBean<List<Sign>>> getSignList(int userId);

        Observable<BaseBean> hasSign(int userId);

        Observable<BaseBean> signNow(int userId);
    }

    interface Presenter {
        void getSignList(int userId);

        void hasSign(int userId);

        void signNow(int userId);

    }

    interface View extends BaseView {
        void setSignList(BaseBean<List<Sign>> result);

        void hasSign(BaseBean result);

        void signNow(BaseBean result);

    }

}
