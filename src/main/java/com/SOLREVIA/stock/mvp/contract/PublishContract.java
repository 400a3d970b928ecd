/*
 * Roles for uploading an image and publishing a talk. The upload result is a String, and
 * publishTalk takes its images as one String imgs.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.PublishTalk;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface PublishContract {
    interface Model {
        /**
         * The result is a bare PublishTalk, not wrapped in BaseBean.
         */
        Observable<PublishTalk> publishTalk(int userId, String content, String imgs);

        Observable<String> uploadImg(MultipartBody.Part file);
    }

    interface Presenter {
        void publishTalk(int userId, String content, String imgs);

        void uploadImg(MultipartBody.Part file);

    }

    interface View extends BaseView {
        void publishTalk(PublishTalk result);

        void uploadImg(String result);

    }

}
