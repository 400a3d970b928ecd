/*
 * Roles for looking up a web URL by channel. Both Presenter methods take a channel, and the View
 * gets an SDResult through setWebURL.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.SDResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SplashContract {
    interface Model {
        /**
         * The first method posts a RequestBody. The second takes only the channel.
         */
        Observable<SDResult> getWebURL(RequestBody requestBody);
        Observable<SDResult> getWebURL1(String channel);
    }

    interface Presenter {
        /**
         * Model.getWebURL needs a RequestBody, so this channel has to be packed into one.
         */
        void getWebURL(String channel);
        void getWebURL1(String channel);

    }

    interface View extends BaseView {
        void setWebURL(SDResult res);

    }
}
