/*
 * Sends follow and unfollow actions and paged follow-list queries through FanModel, and returns
 * each result to the view. Each call runs only while a view is attached. It is tied to the view's
 * lifecycle through bindAutoDispose, and any failure is routed to onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.FanContract;
import com.SOLREVIA.stock.mvp.model.FanModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;

public class FanPresenter extends BasePresenter<FanContract.View> implements FanContract.Presenter {

    private FanModel model = new FanModel();

    @Override
    public void followUser(int userId, int followId, Boolean follow, User item) {
        if (isViewAttached()) {
            model.followUser(userId, followId, follow)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean>() {
                        @Override
                        protected void onRequestSuccess(BaseBean result) {

                            // Pairs the server reply with the User the caller supplied, so the
                            // view can act on that exact object.
                            mView.followUser(result, item);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    @Override
    public void getFollowList(int userId, int type, int pageNumber, int pageSize) {
        if (isViewAttached()) {
            // The paging values and type go out unchanged, and nothing here checks their ranges.
            model.getFollowList(userId, type, pageNumber, pageSize)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean>() {
                        @Override
                        protected void onRequestSuccess(BaseBean result) {

                            mView.setFollowList(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
