/*
 * Login roles: the View exposes phone, code, password and a check flag, and the Presenter offers
 * Boolean checks plus login and sendCode. The View receives each result.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;

import io.reactivex.Observable;

public interface LoginContract {
    interface Model {
        Observable<BaseBean<User>> login(String phone, String pwd, int type, String channelId, String project);

        Observable<BaseBean> sendCode(String phone, String code, String extra, int type);
    }

    interface Presenter {
        Boolean checkPhone();

        Boolean checkForm();

        Boolean checkForm2();

        /**
         * Unlike Model.login, this takes a code but no channelId, so the two signatures differ.
         */
        void login(String phone, String passwordOrCode, int loginType, String project, String code);

        void sendCode();

    }

    interface View extends BaseView {
        String getPhone();

        String getCode();

        String getPassWord();

        Boolean getIsCheck();

        void showToastView(String msg);

        void sendCode(BaseBean result);

        void login(BaseBean<User> result);

    }

}
