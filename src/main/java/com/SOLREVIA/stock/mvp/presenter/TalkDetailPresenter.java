/*
 * Backs a single talk's detail screen through TalkDetailModel: follow state, the follow request,
 * paged comments, posting a comment, and the isZan and zanTalk requests. Each method returns early
 * when no view is attached and binds its subscription to the view's bindAutoDispose scope. It then
 * passes the response to the view callback of the matching name, and every failure goes to
 * onError. The presenter keeps no state besides the model, so ids, page numbers and flags must be
 * supplied on every call.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.TalkDetailContract;
import com.SOLREVIA.stock.mvp.model.TalkDetailModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.CommentBean;
import com.scrb.baselib.entity.CommentJson;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.baselib.util.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TalkDetailPresenter extends BasePresenter<TalkDetailContract.View> implements TalkDetailContract.Presenter {
    private TalkDetailModel model = new TalkDetailModel();

    @Override
    public void getIsFollow(int userId, int followId) {
        if (!isViewAttached()) return;
        // The response carries a Boolean payload and is passed unopened to setIsFollow, so reading
        // it is left to the view.
        model.getIsFollow(userId, followId)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<Boolean>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<Boolean> response) {
                        mView.setIsFollow(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void followUser(int userId, int followId, Boolean isFollow) {
        if (!isViewAttached()) return;
        // isFollow is forwarded unchanged. No state here tracks the current follow status, so the
        // caller supplies it on each call.
        model.followUser(userId, followId, isFollow)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.followUser(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void getCommentData(int pageNum, int talkId) {
        if (!isViewAttached()) return;
        // The comment query is sent as a JSON body built from CommentJson(talkId, pageNum), with an
        // application/json content type.
        String json = JsonUtils.setJson(new CommentJson(talkId, pageNum));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);
        // The nested BaseBean<DataBean<CommentBean>> goes to setCommentData whole. This presenter
        // keeps no page counter, so the caller tracks pageNum.
        model.getCommentData(body)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<CommentBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<CommentBean>> response) {
                        mView.setCommentData(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void commentTalk(int userId, int talkId, String content) {
        if (!isViewAttached()) return;

        // content goes to the model as given; this presenter checks neither emptiness nor length.
        model.commentTalk(userId, talkId, content)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.commentTalk(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void isZan(int userId, int talkId, int type) {
        if (!isViewAttached()) return;

        // isZan and zanTalk take the same userId, talkId and type, and zanTalk adds content. They
        // are separate requests, and nothing here chains one after the other.
        model.isZan(userId, talkId, type)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.isZan(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void zanTalk(int userId, int talkId, int type, String content) {
        if (!isViewAttached()) return;

        model.zanTalk(userId, talkId, type, content)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        // Success reaches zanTalk and failure reaches the shared onError, the same
                        // callback every other request in this presenter uses.
                        mView.zanTalk(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

}
