/*
 * Stateless model that toggles a follow relation and pages through a user's follow list, each
 * request built on the RetrofitUtil API service and composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.FanContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class FanModel implements FanContract.Model {
    @Override
    public Observable<BaseBean> followUser(int userId, int followId, Boolean follow) {
        // The boxed Boolean follow flag is passed through unchanged, so a null reaches the follow
        // call as it is.
        return RetrofitUtil.getInstance().Api().follow(userId,followId,follow)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<DataBean<User>>> getFollowList(int id, int type, int pageNumber, int pageSize) {
        return RetrofitUtil.getInstance().Api().getUserFollowList(id,type,pageNumber,pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
