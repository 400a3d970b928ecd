/*
 * Stateless model for talk lists: it fetches a user list via getRecommandUserList, pages talks by
 * project or by one user's id, toggles a follow, and pages a follow list. Every call is built on
 * the RetrofitUtil API service and composed with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.TalkContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import java.util.List;

public class TalkModel implements TalkContract.Model {
    @Override
    public Observable<BaseBean<List<User>>> getHead(int id) {
        return RetrofitUtil.getInstance().Api().getRecommandUserList(id)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<DataBean<Talk>>> getTalkData(String project, int pageNum, int pageSize) {
        // Same getTalkList call as RecommendModel.getRecommend, keyed by the project string.
        return RetrofitUtil.getInstance().Api().getTalkList(project, pageNum, pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<DataBean<Talk>>> getTalkDataP(int userId, int pageNum, int pageSize) {
        // This variant pages by userId through getAllTalkByUserId instead of by project.
        return RetrofitUtil.getInstance().Api().getAllTalkByUserId(userId, pageNum, pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> followUser(int userId, int followId, Boolean isFollow) {
        return RetrofitUtil.getInstance().Api().follow(userId, followId, isFollow).compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<DataBean<User>>> getFollowList(int id, int type, int pageNumber, int pageSize) {
        // Same getUserFollowList call as FanModel.getFollowList; type is forwarded unchanged.
        return RetrofitUtil.getInstance().Api().getUserFollowList(id, type, pageNumber, pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

}
