/*
 * Requests a web URL for a channel in one of two ways through SplashModel and delivers the
 * SDResult to the view's setWebURL. getWebURL1 passes the channel directly. getWebURL wraps the
 * channel with the fixed "ABI" in UrlParams and sends it as a JSON request body. Both share the
 * attach check, the lifecycle binding and the error path.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.SplashContract;
import com.SOLREVIA.stock.mvp.model.SplashModel;
import com.scrb.baselib.entity.SDResult;
import com.scrb.baselib.entity.UrlParams;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.baselib.util.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    private SplashModel model = new SplashModel();

    @Override
    public void getWebURL1(String channel) {
        if (!isViewAttached()) return;
        model.getWebURL1(channel)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<SDResult>() {
                    @Override
                    protected void onRequestSuccess(SDResult response) {
                        // Both methods end in setWebURL, so the view receives the result the same
                        // way whichever request produced it.
                        mView.setWebURL(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void getWebURL(String channel) {
        if (!isViewAttached()) return;
        // JsonUtils.setJson serialises the params object, and the body is tagged application/json
        // so the server reads it as JSON.
        String json = JsonUtils.setJson(new UrlParams(channel, "ABI"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);
        model.getWebURL(body)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<SDResult>() {
                    @Override
                    protected void onRequestSuccess(SDResult response) {
                        mView.setWebURL(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }
}
