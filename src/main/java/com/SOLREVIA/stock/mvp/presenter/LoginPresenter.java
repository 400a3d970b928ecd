/*
 * Drives the login screen: it checks the form fields held by the view, requests a verification
 * code, and submits the login. The check methods read the current field values straight from the
 * view. They stop at the first failure and show a toast for it, returning false, so callers are
 * expected to run them before login or sendCode, which do no checks of their own. Network results
 * return through the view's login, sendCode and onError callbacks, bound to the view's lifecycle.
 */
package com.SOLREVIA.stock.mvp.presenter;

import android.text.TextUtils;

import com.SOLREVIA.stock.base.BasePresenter;
import com.SOLREVIA.stock.mvp.contract.LoginContract;
import com.SOLREVIA.stock.mvp.model.LoginModel;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RequestSubscribe;
import com.scrb.baselib.util.VerificationUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModel model = new LoginModel();

    @Override
    public void login(String phone, String passwordOrCode, int loginType, String project, String code) {
        if (isViewAttached()) {
            model.login(phone, passwordOrCode, loginType, project, code)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean<User>>() {
                        @Override
                        protected void onRequestSuccess(BaseBean<User> result) {

                            mView.login(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    @Override
    public void sendCode() {
        if (isViewAttached()) {
            // The phone number is read from the view when this runs, not passed in, so it must
            // already be entered. The other three arguments are fixed values.
            model.sendCode(mView.getPhone(), "ABI", "solrevia", 1)
                    .as(mView.bindAutoDispose())
                    .subscribe(new RequestSubscribe<BaseBean>() {
                        @Override
                        protected void onRequestSuccess(BaseBean result) {

                            mView.sendCode(result);
                        }

                        @Override
                        protected void onRequestError(Throwable e) {
                            mView.onError(e);
                        }
                    });
        }
    }

    /**
     * 验证表单
     */
    @Override
    public Boolean checkForm() {
        // With no view there are no fields to read, so the form counts as invalid and no toast is
        // shown.
        if (!isViewAttached()) {
            return false;
        }
        String phone = mView.getPhone();
        String password = mView.getPassWord();
        if (TextUtils.isEmpty(phone)) {
            mView.showToastView("请输入手机号");
            return false;
        }
        // The length test runs before the pattern match. A 10-digit entry such as "1380013800"
        // stops here with the format toast, and the pattern match and password check are never
        // reached.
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
        // The agreement checkbox is checked last, so its toast appears only once every field is
        // valid.
        if (!mView.getIsCheck()) {
            mView.showToastView("请先阅读同意用户协议与隐私政策");
            return false;
        }
        return true;
    }

    /**
     * 验证表单
     */
    @Override
    public Boolean checkForm2() {
        if (!isViewAttached()) {
            return false;
        }
        String phone = mView.getPhone();
        String code = mView.getCode();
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
        // The code length is checked without an empty test first. An empty code has length 0 and
        // shows the format toast, as does a 5-digit code such as "12345".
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

    @Override
    public Boolean checkPhone() {
        // Runs the same three phone checks as both forms, without the password, code or agreement
        // checks, so it can gate sendCode on its own.
        if (!isViewAttached()) {
            return false;
        }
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
