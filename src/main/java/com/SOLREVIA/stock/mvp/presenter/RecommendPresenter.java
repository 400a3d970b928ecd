/*
 * Fetches one page of recommended talks for a project through RecommendModel and passes the paged
 * result to the view. Errors are routed to the view's onError, and the subscription ends along
 * with the view's lifecycle.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.RecommendContract;
import com.SOLREVIA.stock.mvp.model.RecommendModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.retrofit.RequestSubscribe;

public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {

    private RecommendModel model = new RecommendModel();

    @Override
    public void getRecommend(String project, int pageNum, int pageSize) {
        if (isViewAttached()) {
            // project is passed through as given; a request goes out only while a view is attached,
            // and the paged result reaches the view unchanged.
            model.getRecommend(project, pageNum, pageSize)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<DataBean<Talk>>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<DataBean<Talk>> result) {

                            // The nested BaseBean and DataBean wrappers stay intact, so the view
                            // reads the paging data from them.
                            mView.setRecommend(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
