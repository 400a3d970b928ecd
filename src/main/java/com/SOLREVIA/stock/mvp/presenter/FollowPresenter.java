/*
 * Asks FollowModel whether a follow relation exists between two user ids and passes the
 * Boolean-carrying reply to the view. Nothing is sent while no view is attached, and errors go to
 * onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.FollowContract;
import com.SOLREVIA.stock.mvp.model.FollowModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.retrofit.RequestSubscribe;

public class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContract.Presenter {

    private FollowModel model = new FollowModel();

    @Override
    public void getFollow(int userId, int followId) {
        if (isViewAttached()) {
            model.getFollow(userId, followId)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<Boolean>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<Boolean> result) {

                            // The Boolean is left inside BaseBean, so the view reads it and deals
                            // with any missing value.
                            mView.setFollow(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
