/*
 * Loads the talk feed and the user lists around it through TalkModel, and handles follow actions
 * from those lists. Feed requests come in two kinds, by project or by user id, and both report to
 * setTalkData. followUser carries the User, its position and a head flag through the request
 * closure, so the view gets them back with the response. Every method does nothing when no view is
 * attached and routes failures to onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.TalkContract;
import com.SOLREVIA.stock.mvp.model.TalkModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.List;

public class TalkPresenter extends BasePresenter<TalkContract.View> implements TalkContract.Presenter {
    private TalkModel model = new TalkModel();

    @Override
    public void getHead(int userId) {
        if (!isViewAttached()) return;
        // The head list arrives as BaseBean<List<User>> and goes to setHead unopened.
        model.getHead(userId)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<List<User>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<List<User>> response) {
                        mView.setHead(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void getTalkData(String project, int pageNum, int pageSize) {
        if (!isViewAttached()) return;
        // project, pageNum and pageSize go to the model unchanged, so paging state stays with the
        // caller.
        model.getTalkData(project, pageNum, pageSize)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<Talk>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<Talk>> response) {
                        mView.setTalkData(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }
    @Override
    public void getTalkDataP(int userId, int pageNum, int pageSize) {
        if (!isViewAttached()) return;
        // Uses the same callback as getTalkData, so the view receives both feeds through one
        // method and must know which one it asked for.
        model.getTalkDataP(userId, pageNum, pageSize)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<Talk>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<Talk>> response) {
                        mView.setTalkData(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }


    @Override
    public void followUser(int userId, int followId, Boolean isFollow, User item, int pos, boolean isHead) {
        if (!isViewAttached()) return;
        // item, pos and isHead are not sent to the model. The anonymous subscriber captures them
        // and hands them back with the response: a call with pos 3 and isHead true gets those same
        // values in followUser.
        model.followUser(userId, followId, isFollow)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.followUser(response, item, pos, isHead);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void getFollowList(int userId, int type, int pageNumber, int pageSize) {
        if (!isViewAttached()) return;
        // The follow list is typed as a raw BaseBean, so setFollowList receives it with no
        // declared payload type.
        model.getFollowList(userId, type, pageNumber, pageSize)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.setFollowList(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

}
