/*
 * Roles for a paged list of Talk items chosen by a project string. Project, pageIndex and pageSize
 * are the same in Model and Presenter, and setRecommend takes the BaseBean result.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.Talk;

import io.reactivex.Observable;

public interface RecommendContract {
    interface Model {
        Observable<BaseBean<DataBean<Talk>>> getRecommend(String project, int pageIndex, int pageSize);
    }

    interface Presenter {
        void getRecommend(String project, int pageIndex, int pageSize);

    }

    interface View extends BaseView {
        void setRecommend(BaseBean<DataBean<Talk>> result);

    }

}
