/*
 * Fetches one page of market tickers through MarketModel and passes the list to the view. The call
 * runs only while a view is attached, and it is disposed along with that view.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.MarketContract;
import com.SOLREVIA.stock.mvp.model.MarketModel;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.klinechart.request.bean.MTickersBean;

import java.util.List;

public class MarketPresenter extends BasePresenter<MarketContract.View> implements MarketContract.Presenter {

    private MarketModel model = new MarketModel();

    @Override
    public void getMarketData(int pageNum, int pageSize) {
        if (isViewAttached()) {
            model.getMarketData(pageNum, pageSize)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<List<MTickersBean>>() {
                        @Override
                        protected void onRequestSuccess(List<MTickersBean> result) {

                            // The list is passed unchanged, and any empty-page handling is left to
                            // the view.
                            mView.setMarketData(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
