/*
 * Downloads an HTML page by URL through PrivacyModel, keeps only the elements with the "ql-editor"
 * class, and hands that markup to the view inside a PrivacyBean. The parsing step sits between the
 * network reply and the view callback, so the view never sees the full page.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.PrivacyContract;
import com.SOLREVIA.stock.mvp.model.PrivacyModel;
import com.scrb.baselib.entity.PrivacyBean;
import com.scrb.baselib.retrofit.RequestSubscribe;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PrivacyPresenter extends BasePresenter<PrivacyContract.View> implements PrivacyContract.Presenter{

    private PrivacyModel model = new PrivacyModel();

    @Override
    public void getHtmlData(String url) {
        if (isViewAttached()) {
            model.getHtmlData(url)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<String>() {
                        @Override
                        protected void onRequestSuccess(String result) {
                            // Parsing runs in the success callback before the view is updated, so
                            // the view only gets the extracted fragment.
                            PrivacyBean bean = parseAgreeData(result);
                            mView.setHtmlData(bean);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    /**
     * Jsoup parses the page leniently, and getElementsByClass collects every element with that
     * class. Calling toString on the result gives their outer HTML joined by newlines. If no
     * element matches, context becomes an empty string rather than null.
     */
    private PrivacyBean parseAgreeData(String result) {
        PrivacyBean bean = new PrivacyBean();
        Document document = Jsoup.parse(result);
        bean.context = document.getElementsByClass("ql-editor").toString();
        return bean;
    }
}
