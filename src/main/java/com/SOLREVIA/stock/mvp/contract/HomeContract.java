package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.DataBean;
import com.scrb.baselib.entity.WindStormBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface HomeContract {
    interface Model {
        Observable<BaseBean<DataBean<WindStormBean>>> getWind(HashMap<String, Object> params);
    }

    interface Presenter {
        /**
         * The Presenter packs the project and paging values into the Object map that Model.getWind
         * takes.
         */
        void getWind(String project, int page, int pageSize);
    }

    interface View extends BaseView {
        void setWind(BaseBean<DataBean<WindStormBean>> result);
    }

}
