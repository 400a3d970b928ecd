/*
 * Roles for paged MTickersBean market data. The Model returns a bare List rather than a BaseBean
 * wrapper, and setMarketData takes that List.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.klinechart.request.bean.MTickersBean;

import io.reactivex.Observable;

import java.util.List;

public interface MarketContract {
    interface Model {
        Observable<List<MTickersBean>> getMarketData(int page, int pageSize);
    }

    interface Presenter {
        void getMarketData(int page, int pageSize);

    }

    interface View extends BaseView {
        void setMarketData(List<MTickersBean> result);

    }

}
