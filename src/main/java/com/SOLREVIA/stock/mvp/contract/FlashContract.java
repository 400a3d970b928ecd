/*
 * Roles for loading NewsFlash data. The Presenter gets only a page index, while the Model takes a
 * String-to-String map.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.NewsFlash;

import io.reactivex.Observable;

import java.util.HashMap;

public interface FlashContract {
    interface Model {
        Observable<NewsFlash> getFlash(HashMap<String,String> maps);

    }

    interface Presenter {
        void getFlash(int pageIndex);

    }

    interface View extends BaseView {
        void setFlash(NewsFlash result);

    }
}
