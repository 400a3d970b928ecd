/*
 * Roles for a talk's comments, zan actions, comment posting and follow status toward a targetId.
 * Each Model call returns an Observable, and its result reaches the View method with the matching
 * name, except getCommentData and getIsFollow, whose results reach setCommentData and setIsFollow.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.DataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface TalkDetailContract {
    interface Model {
        Observable<BaseBean<DataBean<CommentBean>>> getCommentData(RequestBody body);

        Observable<BaseBean> zanTalk(int userId,int talkId,int type,String content);

        Observable<BaseBean> commentTalk(int userId, int talkId, String content);

        /**
         * The result is a Double, not a Boolean like getIsFollow's.
         */
        Observable<BaseBean<Double>> isZan(int userId,int talkId,int type);

        Observable<BaseBean<Boolean>> getIsFollow(int userId,int targetId);

        Observable<BaseBean> followUser(int userId,int targetId,Boolean isFollow);
    }

    interface Presenter {
        /**
         * Takes a page number and talkId, while the Model wants a RequestBody, so these values
         * have to be packed into one.
         */
        void getCommentData(int pageNum, int talkId);

        void zanTalk(int userId,int talkId,int type,String content);

        void commentTalk(int userId, int talkId, String content);

        void isZan(int userId,int talkId,int type);

        void getIsFollow(int userId,int targetId);

        void followUser(int userId,int targetId,Boolean isFollow);
    }

    interface View extends BaseView {
        void setCommentData(BaseBean<DataBean<CommentBean>> result);

        void zanTalk(BaseBean result);

        void commentTalk(BaseBean result);

        void isZan(BaseBean<Double> result);

        void setIsFollow(BaseBean<Boolean> result);

        void followUser(BaseBean result);

    }
}
