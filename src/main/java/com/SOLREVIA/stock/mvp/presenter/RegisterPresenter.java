/*
 * Drives the registration and password-reset screen: it reads phone, password and code straight
 * from the attached view, checks them locally and sends sign-up, reset and code requests through
 * RegisterModel. Each request method returns at once when no view is attached; otherwise it
 * subscribes within the view's bindAutoDispose scope and hands the BaseBean to a matching view
 * callback, sending failures to onError. The check methods are synchronous and return a Boolean.
 * None of the request methods calls them, so validation has to run before a request is made.
 */
package com.SOLREVIA.stock.mvp.presenter;

import android.text.TextUtils;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.RegisterContract;
import com.SOLREVIA.stock.mvp.model.RegisterModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.baselib.util.VerificationUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter{
    /**
     * One model per presenter; every request below goes through this instance.
     */
    private RegisterModel model = new RegisterModel();

    @Override
    public void register() {
        if (!isViewAttached()) return;
        // The password getter is read twice and fills both password arguments, and 1 and
        // "solrevia" go to the model as fixed values. Binding through bindAutoDispose lets the
        // subscription end with the view's scope.
        model.register(mView.getPhone(), mView.getPassword(),
                mView.getPassword(), mView.getCode(), 1, "solrevia")
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.register(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void resetPassword() {
        if (!isViewAttached()) return;
        // Takes the same arguments as register without the fixed 1, and delivers to the view's
        // resetPassword callback instead of register.
        model.resetPassword(mView.getPhone(), mView.getPassword(),
                mView.getPassword(), mView.getCode(), "solrevia")
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.resetPassword(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public void sendCode() {
        if (!isViewAttached()) return;
        // Only the phone is read here, and checkPhone is not called, so the number reaches the
        // model unchecked unless the caller validated it first.
        model.sendCode(mView.getPhone(), "ABI", "solrevia", 1)
                .as(mView.bindAutoDispose())
                .subscribe(new RequestSubscribe<BaseBean>() {
                    @Override
                    protected void onRequestSuccess(BaseBean response) {
                        mView.sendCode(response);
                    }

                    @Override
                    protected void onRequestError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so exactly one toast is
     * shown: phone present, exactly 11 characters, accepted by matcherAccount, password present,
     * equal to password2, code exactly 6 characters, then the agreement ticked. For example,
     * "12345" fails the length check and never reaches matcherAccount. A detached view returns
     * false with no toast.
     */
    @Override
    public Boolean checkForm() {
        if (!isViewAttached()) return false;
        String phone = mView.getPhone();
        String password = mView.getPassword();
        String code = mView.getCode();
        String password2 = mView.getPassword2();

        if (TextUtils.isEmpty(phone)) {
            mView.showToastView("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        if (!VerificationUtils.matcherAccount(phone)) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showToastView("请输入密码");
            return false;
        }
        if (!password.equals(password2)) {
            mView.showToastView("密码不一致");
            return false;
        }
        if (code.length() != 6) {
            mView.showToastView("验证码格式不正确");
            return false;
        }
        if (!mView.getIsCheck()) {
            mView.showToastView("请先阅读同意用户协议与隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Runs the same sequence as checkForm without the agreement check, so it passes once the first
     * six checks pass.
     */
    @Override
    public Boolean checkForm2() {
        if (!isViewAttached()) return false;
        String phone = mView.getPhone();
        String password = mView.getPassword();
        String code = mView.getCode();
        String password2 = mView.getPassword2();

        if (TextUtils.isEmpty(phone)) {
            mView.showToastView("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        if (!VerificationUtils.matcherAccount(phone)) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showToastView("请输入密码");
            return false;
        }
        if (!password.equals(password2)) {
            mView.showToastView("密码不一致");
            return false;
        }
        if (code.length() != 6) {
            mView.showToastView("验证码格式不正确");
            return false;
        }
        return true;
    }

    /**
     * Runs only the three phone checks from checkForm, with the same messages, so the code request
     * can be guarded without checking the rest of the form.
     */
    @Override
    public Boolean checkPhone() {
        if (!isViewAttached()) return false;
        String phone = mView.getPhone();

        if (TextUtils.isEmpty(phone)) {
            mView.showToastView("请输入手机号");
            return false;
        }
        if (phone.length() != 11) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        if (!VerificationUtils.matcherAccount(phone)) {
            mView.showToastView("手机号格式不正确");
            return false;
        }
        return true;
    }
}
