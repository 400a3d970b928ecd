/*
 * Sends the edit screen's two requests, uploading an image part and saving a user record, through
 * EditModel, and passes each reply back to the view. Both methods follow the same pattern. They do
 * nothing unless a view is attached, and they bind the subscription to the view's lifecycle
 * through bindAutoDispose. Success goes to the matching view callback and any failure goes to
 * onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.EditContract;
import com.SOLREVIA.stock.mvp.model.EditModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;

import okhttp3.MultipartBody;

public class EditPresenter extends BasePresenter<EditContract.View> implements EditContract.Presenter {

    private EditModel model = new EditModel();

    @Override
    public void updateImg(MultipartBody.Part imgFile) {
        // With no view attached the call is dropped without any request, so no callback ever fires
        // for it.
        if (isViewAttached()) {
            model.updateImg(imgFile)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<String>() {
                        @Override
                        protected void onRequestSuccess(String result) {

                            // The string from the upload reaches the view exactly as the model
                            // returned it.
                            mView.updateImg(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    @Override
    public void updateUser(User user) {
        if (isViewAttached()) {
            // The User is handed over as received; no field is checked or filled in here.
            model.updateUser(user)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean>() {
                        @Override
                        protected void onRequestSuccess(BaseBean result) {

                            mView.updateUser(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
