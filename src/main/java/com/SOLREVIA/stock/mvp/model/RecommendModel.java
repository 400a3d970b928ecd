/*
 * Stateless model that pages the talk list for a project through getTalkList, the same call
 * TalkModel.getTalkData makes, and composes the Observable with RxThreadUtil's scheduler helper.
 */
package com.SOLREVIA.stock.mvp.model;

import com.SOLREVIA.stock.mvp.contract.RecommendContract;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.retrofit.RxThreadUtil;

import io.reactivex.Observable;

public class RecommendModel implements RecommendContract.Model {
    @Override
    public Observable<BaseBean<DataBean<Talk>>> getRecommend(String project, int pageNum, int pageSize) {
        return RetrofitUtil.getInstance().Api().getTalkList(project,pageNum, pageSize)
                .compose(RxThreadUtil.rxObservableSchedulerHelper());
    }
}
