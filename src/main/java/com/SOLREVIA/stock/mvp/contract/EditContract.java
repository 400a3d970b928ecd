/*
 * Model, Presenter and View roles for updating a User and uploading an image part; each View
 * method takes the result type of the Model method with the same name.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface EditContract {
    interface Model {
        Observable<BaseBean> updateUser(User user);

        Observable<String> updateImg(MultipartBody.Part file);
    }

    interface Presenter {
        void updateUser(User user);

        void updateImg(MultipartBody.Part file);
    }

    interface View extends BaseView {
        void updateUser(BaseBean result);

        void updateImg(String result);
    }

}
