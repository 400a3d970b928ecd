/*
 * Fetches a user's sign-in data and submits a sign-in through SignModel. Each call passes the user
 * id unchanged and forwards the response to the view callback of the same name. Every method is
 * skipped when no view is attached. All three send errors to the view's single onError, so that
 * callback alone cannot tell which request failed.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.SignContract;
import com.SOLREVIA.stock.mvp.model.SignModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.Sign;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.List;

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {
    private SignModel model = new SignModel();

    @Override
    public void getSignList(int userId) {
        if (!isViewAttached()) return;
        // The list arrives wrapped as BaseBean<List<Sign>> and is passed on unopened, so unpacking
        // it, including handling an empty list, is left to setSignList.
        model.getSignList(userId)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<List<Sign>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<List<Sign>> response) {
                        mView.setSignList(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void hasSign(int userId) {
        if (!isViewAttached()) return;
        model.hasSign(userId)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.hasSign(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void signNow(int userId) {
        if (!isViewAttached()) return;
        // hasSign and signNow are independent requests, and nothing here orders them. A view that
        // wants to check before signing must wait for the hasSign callback itself.
        model.signNow(userId)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.signNow(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

}
