/*
 * Fetches one page of finance talks for a given date string through FinanceModel and hands the
 * wrapped list to the view. The request is skipped when no view is attached, and it is disposed
 * with the view's lifecycle.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.FinanceContract;
import com.SOLREVIA.stock.mvp.model.FinanceModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.FinanceTalk;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.List;

public class FinancePresenter extends BasePresenter<FinanceContract.View> implements FinanceContract.Presenter {

    private FinanceModel model = new FinanceModel();

    @Override
    public void getFinance(String date, int pageNum, int pageSize) {
        if (isViewAttached()) {
            // date is forwarded as a plain string, with no parsing or format check in this class.
            model.getFinance(date, pageNum, pageSize)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<List<FinanceTalk>>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<List<FinanceTalk>> result) {

                            // The whole BaseBean wrapper is passed on, so unwrapping and any
                            // empty-list handling happen in the view.
                            mView.setFinance(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
