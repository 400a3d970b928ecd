/*
 * Roles for loading HTML from a URL. The Model yields a String, while the View's setHtmlData takes
 * and returns a PrivacyBean.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.PrivacyBean;

import io.reactivex.Observable;

public interface PrivacyContract {
    interface Model {
        Observable<String> getHtmlData(String url);
    }

    interface Presenter {
        void getHtmlData(String url);

    }

    interface View extends BaseView {
        PrivacyBean setHtmlData(PrivacyBean res);

    }

}
