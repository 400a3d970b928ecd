package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;

import io.reactivex.Observable;

import java.util.List;

public interface TalkContract {
    interface Model {
        /**
         * Talks are filtered by a project string here and by userId in getTalkDataP.
         */
        Observable<BaseBean<DataBean<Talk>>> getTalkData(String project, int page, int pageSize);

        Observable<BaseBean<DataBean<Talk>>> getTalkDataP(int userId,int page, int pageSize);

        Observable<BaseBean<DataBean<User>>> getFollowList(int userId, int type, int page, int pageSize);

        Observable<BaseBean> followUser(int userId,int targetId,Boolean isFollow);

        /**
         * The head result is a plain List of users.
         */
        Observable<BaseBean<List<User>>> getHead(int userId);
    }

    interface Presenter {
        void getTalkData(String project, int page, int pageSize);

        void getTalkDataP(int userId,int page, int pageSize);

        void getFollowList(int userId, int type, int page, int pageSize);

        /**
         * The User, position and isHead are not passed to the Model. They travel back to
         * View.followUser with the result, so the view can act on the right entry.
         */
        void followUser(int userId,int targetId,Boolean isFollow,User user,int position,boolean isHead);

        void getHead(int userId);

    }

    interface View extends BaseView {
        void setTalkData(BaseBean<DataBean<Talk>> result);

        void setFollowList(BaseBean<DataBean<User>> result);

        void setHead(BaseBean<List<User>> result);

        void followUser(BaseBean result,User user,int position,boolean isHead);

    }
}
