/*
 * Stateless model gathering six API calls on the RetrofitUtil service for a single talk: a follow
 * check and toggle, paged comments requested with a prebuilt RequestBody, posting a comment, and
 * reading or setting a zan state via getIsZan and userTalkOperation. Each Observable is composed
 * with RxThreadUtil's scheduler helper, and since the model keeps no fields, callers pass userId
 * and talkId on every call.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.TalkDetailContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TalkDetailModel implements TalkDetailContract.Model {
    /**
     * This is the same isFollow call as FollowModel.getFollow.
     */
    @Override
    public Observable<BaseBean<Boolean>> getIsFollow(int userId, int followId) {
        return RetrofitUtil.getInstance().Api().isFollow(userId,followId)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> followUser(int userId, int followId, Boolean isFollow) {
        // Same follow call as TalkModel.followUser and FanModel.followUser.
        return RetrofitUtil.getInstance().Api().follow(userId, followId, isFollow).compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<DataBean<CommentBean>>> getCommentData(RequestBody body) {
        return RetrofitUtil.getInstance().Api().getCommentList(body)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> commentTalk(int userId, int talkId, String content) {
        return RetrofitUtil.getInstance().Api().commentTalk(userId,talkId,content)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean<Double>> isZan(int userId, int talkId, int type) {
        // The state comes back as BaseBean<Double>, unlike the Boolean of getIsFollow.
        return RetrofitUtil.getInstance().Api().getIsZan(userId,talkId,type)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> zanTalk(int userId, int talkId, int type, String content) {
        // Calls userTalkOperation with type and content passed through unchanged; no default type
        // is set here.
        return RetrofitUtil.getInstance().Api().userTalkOperation(userId, talkId, type, content).compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
