/*
 * Stateless model that pages market ticker data from the chart library's KRequestManager rather
 * than RetrofitUtil, yet still composes the Observable with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.MarketContract;
import com.scrb.baselib.retrofit.RxThreadUtil;
import com.scrb.klinechart.request.base.KRequestManager;
import com.scrb.klinechart.request.bean.MTickersBean;

import io.reactivex.Observable;

import java.util.List;

public class MarketModel implements MarketContract.Model {
    @Override
    public Observable<List<MTickersBean>> getMarketData(int pageNum, int pageSize) {
        // The ticker list is returned bare, with no BaseBean envelope around it.
        return KRequestManager.getInstance().getCKApi.getMTickersData(pageNum, pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
