/*
 * Loads one user's profile by id through MineModel and passes the wrapped User to the view. No
 * request is made while no view is attached, and failures go to onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.MineContract;
import com.SOLREVIA.stock.mvp.model.MineModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private MineModel model = new MineModel();

    @Override
    public void getUserInfo(int userId) {
        if (isViewAttached()) {
            model.getUserInfo(userId)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<User>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<User> result) {

                            // The BaseBean wrapper is passed on whole, so the view reads the User
                            // and decides what to show when it is missing.
                            mView.setUserInfo(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
