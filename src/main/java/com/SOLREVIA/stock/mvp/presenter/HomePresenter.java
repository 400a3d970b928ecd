/*
 * Loads one page of home-screen items for a project through HomeModel and gives the paged result
 * to the view. The three arguments are packed into a map before the model is called. The call runs
 * only with a view attached, and it is bound to that view's lifecycle.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.HomeContract;
import com.SOLREVIA.stock.mvp.model.HomeModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.HashMap;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomeModel model = new HomeModel();

    @Override
    public void getWind(String project, int pageNum, int pageSize) {
        if (isViewAttached()) {
            // Object values let the page numbers stay Integers instead of being turned into
            // strings.
            HashMap<String, Object> params = new HashMap<>();
            params.put("project", project);
            // The key is "pageNumber" even though the parameter is named pageNum, and the model
            // receives only this key.
            params.put("pageNumber", pageNum);
            params.put("pageSize", pageSize);
            model.getWind(params)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<DataBean<WindStormBean>>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<DataBean<WindStormBean>> result) {

                            mView.setWind(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
