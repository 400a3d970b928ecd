/*
 * Requests news flashes relative to an id through FlashModel and delivers the single NewsFlash
 * result to the view. The query is built as a string-to-string map, and it runs only while a view
 * is attached.
 */
package com.SOLREVIA.stock.mvp.presenter;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.FlashContract;
import com.SOLREVIA.stock.mvp.model.FlashModel;
import com.scrb.baselib.entity.NewsFlash;
import com.scrb.baselib.retrofit.RequestSubscribe;

import java.util.HashMap;

public class FlashPresenter extends BasePresenter<FlashContract.View> implements FlashContract.Presenter {

    private FlashModel model = new FlashModel();

    @Override
    public void getFlash(int id) {
        if (isViewAttached()) {
            // Every map value must be a String, so the int id is converted by concatenation. For
            // example, id 42 becomes "42".
            HashMap<String, String> params = new HashMap<>();
            params.put("id", "" + id);
            // flag is fixed at "down" for every call, and the caller cannot change it.
            params.put("flag", "down");
            model.getFlash(params)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<NewsFlash>() {
                        @Override
                        protected void onRequestSuccess(NewsFlash result) {

                            mView.setFlash(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }
}
