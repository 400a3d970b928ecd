/*
 * Roles for a paged WindStormBean list. The Presenter takes project, page and pageSize as typed
 * arguments, the Model takes them in a HashMap, and setWind gets the result.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WindContract {
    interface Model {
        /**
         * Project and paging values arrive as an Object map built by the Presenter.
         */
        Observable<BaseBean<DataBean<WindStormBean>>> getWind(HashMap<String, Object> params);
    }

    interface Presenter {
        void getWind(String project, int page, int pageSize);
    }

    interface View extends BaseView {
        void setWind(BaseBean<DataBean<WindStormBean>> result);
    }

}
