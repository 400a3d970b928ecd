/*
 * Stateless model that queries the isFollow endpoint for a userId and followId pair and returns
 * the BaseBean-wrapped Boolean, composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.FollowContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class FollowModel implements FollowContract.Model {
    /**
     * This is the same isFollow call as TalkDetailModel.getIsFollow.
     */
    @Override
    public Observable<BaseBean<Boolean>> getFollow(int userId, int followId) {
        return RetrofitUtil.getInstance().Api().isFollow(userId,followId)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
