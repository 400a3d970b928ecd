/*
 * Fetches one page of wind-storm entries for a project through WindModel and passes the
 * BaseBean<DataBean<WindStormBean>> to the view's setWind, with errors going to onError.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.WindContract;
import com.SOLREVIA.stock.mvp.model.WindModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.HashMap;

public class WindPresenter extends BasePresenter<WindContract.View> implements WindContract.Presenter {
    private WindModel model = new WindModel();

    @Override
    public void getWind(String project, int pageNum, int pageSize) {
        // With a detached view, no map is built and no request is made.
        if (!isViewAttached()) return;

        // The query parameters go in a map keyed project, pageNumber and pageSize. pageNum is sent
        // under the key pageNumber, and the ints are boxed as Integer values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", project);
        map.put("pageNumber", pageNum);
        map.put("pageSize", pageSize);
        model.getWind(map)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean<DataBean<WindStormBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseBean<DataBean<WindStormBean>> response) {
                        mView.setWind(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

}
