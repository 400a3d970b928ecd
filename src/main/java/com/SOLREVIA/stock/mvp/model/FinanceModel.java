/*
 * Stateless model that requests one page of finance talk entries for a given date string from the
 * RetrofitUtil API service and returns the Observable after composing it with RxThreadUtil's
 * scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.FinanceContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.FinanceTalk;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

import java.util.List;

public class FinanceModel implements FinanceContract.Model {
    @Override
    public Observable<BaseBean<List<FinanceTalk>>> getFinance(String date, int pageNum, int pageSize) {
        return RetrofitUtil.getInstance().Api().getFinanceTalk(date,pageNum,pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
