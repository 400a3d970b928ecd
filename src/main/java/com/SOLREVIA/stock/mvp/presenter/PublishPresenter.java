/*
 * Uploads an image part and publishes a talk through PublishModel, returning each result to the
 * view. The two requests are independent: uploadImg gives its string to the view, and the view
 * must pass a URL back into publishTalk itself. Both run only while a view is attached and are
 * disposed with that view.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.PublishContract;
import com.SOLREVIA.stock.mvp.model.PublishModel;
import com.scrb.baselib.entity.PublishTalk;
import com.scrb.baselib.retrofit.RequestSubscribe;

import okhttp3.MultipartBody;

public class PublishPresenter extends BasePresenter<PublishContract.View> implements PublishContract.Presenter {

    private PublishModel model = new PublishModel();

    @Override
    public void uploadImg(MultipartBody.Part imgFile) {
        if (isViewAttached()) {
            // Only the upload happens here; this class keeps no record of the result.
            model.uploadImg(imgFile)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<String>() {
                        @Override
                        protected void onRequestSuccess(String result) {

                            // The returned string is handed to the view as is. It is not saved for
                            // a later publishTalk call.
                            mView.uploadImg(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    @Override
    public void publishTalk(int userId, String content, String imgUrl) {
        if (isViewAttached()) {
            // content and imgUrl pass through unchanged; nothing here checks they are non-empty.
            model.publishTalk(userId, content, imgUrl)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<PublishTalk>() {
                        @Override
                        protected void onRequestSuccess(PublishTalk result) {

                            // The view receives the PublishTalk object the model produced, with no
                            // BaseBean wrapper.
                            mView.publishTalk(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
