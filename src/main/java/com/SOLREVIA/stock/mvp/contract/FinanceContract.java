/*
 * Roles for fetching a page of FinanceTalk entries for a date given as a String. The Model's
 * result is a List wrapped in BaseBean, which setFinance takes.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.FinanceTalk;

import io.reactivex.Observable;

import java.util.List;

public interface FinanceContract {
    interface Model {
        Observable<BaseBean<List<FinanceTalk>>> getFinance(String date, int pageIndex, int pageSize);
    }

    interface Presenter {
        /**
         * The date and paging values are passed to the Model unchanged.
         */
        void getFinance(String date, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void setFinance(BaseBean<List<FinanceTalk>> result);
    }

}
