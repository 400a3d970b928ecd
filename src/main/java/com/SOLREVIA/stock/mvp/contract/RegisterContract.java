/*
 * Registration, code and password-reset roles. The Presenter's action methods take no arguments,
 * and the View exposes getters for phone, code, two passwords and a check flag.
 */
package com.SOLREVIA.stock.mvp.contract;

import com.SOLREVIA.stock.base.BaseView;
import com.scrb.baselib.entity.BaseBean;

import io.reactivex.Observable;

public interface RegisterContract {
    interface Model {
        /**
         * recommendedUid and channelId have no matching View getter.
         */
        Observable<BaseBean> register(String phone, String confirmPassword, String pwd, String code, int recommendedUid, String channelId);

        Observable<BaseBean> sendCode(String phone, String code, String extra, int type);

        /**
         * Takes a channel string and no recommendedUid, so its arguments differ from register's.
         */
        Observable<BaseBean> resetPassword(String phone, String confirmPassword, String pwd, String code, String channel);
    }

    interface Presenter {
        Boolean checkPhone();

        Boolean checkForm();

        Boolean checkForm2();

        /**
         * register, sendCode and resetPassword return void. Each outcome reaches the View method
         * of the same name.
         */
        void register();

        void sendCode();

        void resetPassword();

    }

    interface View extends BaseView {
        String getPhone();

        String getCode();

        String getPassword();

        String getPassword2();

        Boolean getIsCheck();

        void showToastView(String msg);

        void sendCode(BaseBean result);

        void register(BaseBean result);

        void resetPassword(BaseBean result);

    }

}
