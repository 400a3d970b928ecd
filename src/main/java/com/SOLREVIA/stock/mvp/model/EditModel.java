/*
 * Stateless model that forwards a multipart image upload and a user-profile update to the shared
 * API service from RetrofitUtil, passing each Observable through RxThreadUtil's scheduler helper
 * before returning it.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.EditContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class EditModel implements EditContract.Model {
    @Override
    public Observable<String> updateImg(MultipartBody.Part file) {
        // Unlike updateUser, the upload result is typed as a bare String, not a BaseBean envelope.
        return RetrofitUtil.getInstance().Api().uploadImg(file)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> updateUser(User bean) {
        return RetrofitUtil.getInstance().Api().updateUser(bean)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
