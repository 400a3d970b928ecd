/*
 * Stateless model for publishing: uploadImg sends one multipart image and yields a String, and
 * publishTalk posts the user's content with an imgList string; both go through the RetrofitUtil
 * API service and RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.PublishContract;
import com.scrb.baselib.entity.PublishTalk;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class PublishModel implements PublishContract.Model {
    @Override
    public Observable<String> uploadImg(MultipartBody.Part file) {
        return RetrofitUtil.getInstance().Api().uploadImg(file)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }

    @Override
    public Observable<PublishTalk> publishTalk(int userId, String content, String imgList) {
        return RetrofitUtil.getInstance().Api().publishTalk(userId,content,imgList)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
