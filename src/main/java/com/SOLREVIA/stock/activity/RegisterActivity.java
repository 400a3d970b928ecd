/*
 * Runs one screen for two flows chosen by the "type" extra: account registration (mode 1) and
 * password change (mode 2). The two flows differ only in labels, hidden rows, and which presenter
 * check and request run. The getters hand raw field text to RegisterPresenter, which answers
 * through register, resetPassword or sendCode with a BaseBean; each of these first hides the
 * loading indicator. A successful code request starts a one-second countdown on the main-thread
 * handler, which blocks new requests through isCanGetCode until it ends and is cancelled in
 * onDestroy.
 */
package com.SOLREVIA.stock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.RegisterContract;
import com.SOLREVIA.stock.mvp.presenter.RegisterPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.util.ViewUtil;

/**
 * @describe: 注册
 */


public class RegisterActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.iv_count)
    ImageView iv_count;
    @BindView(R.id.iv_password)
    ImageView iv_password;
    @BindView(R.id.iv_password1)
    ImageView iv_password1;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;


    /**
     * Seconds left in the resend countdown; sendCode resets it to 60 and countdownRunnable
     * decrements it before each check.
     */
    private int second = 60;
    /**
     * Gates the code button: false from a successful send until the countdown reaches zero, true
     * otherwise.
     */
    private boolean isCanGetCode = true;
    /**
     * True only while the submit click runs its validation, so showToastView shows messages raised
     * during that check and drops those from any other call.
     */
    private Boolean isMessage = false;
    private int mode = 1;
    /**
     * Bound to the main looper so the countdown callbacks update views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing first means the first tick shows 59: sendCode sets 60 and shows "60s",
            // one second later this runs and shows 59, and the tick that brings it to 0 restores
            // the button instead of reposting.
            second--;
            // When isAlive is false the runnable neither touches views nor reposts, so the chain
            // ends there.
            if (isAlive){
                if (second > 0) {
                    tv_code.setText(String.valueOf(second) + "s后重试");
                    tv_code.setBackground(getResources().getDrawable(R.drawable.sp_login1));
                    // Reposting only while second is above zero keeps exactly one tick per second
                    // until the count runs out.
                    handler.postDelayed(this, 1000);
                    isCanGetCode = false;
                } else {
                    // At zero the button gets its idle text and background back and requests are
                    // allowed again.
                    tv_code.setBackground(getResources().getDrawable(R.mipmap.login_code_bg));
                    tv_code.setText("获取验证码");
                    isCanGetCode = true;
                }
            }

        }
    };


    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        setTransparencyBar();
        ((RelativeLayout.LayoutParams) iv_back.getLayoutParams()).topMargin = getStatusHeight() + ViewUtil.Dp2Px(this, 8.0F);
        // Mode 2 turns the screen into the change-password flow, hiding the agreement and login
        // rows; any other value keeps the registration layout.
        mode = this.getIntent().getExtras().getInt("type");
        if (mode == 2) {
            ll_check.setVisibility(View.GONE);
            ll_login.setVisibility(View.GONE);
            tv_mode.setText("修改密码");
            tv_register.setText("确定修改");
        }

        // The code field stays disabled until a code has been sent successfully, when sendCode
        // enables it.
        et_code.setEnabled(false);


    }

    @Override
    public void register(BaseBean data) {
        hideLoading();
        // On success the screen closes; on failure the server message is shown and the form stays
        // filled for another try.
        if (data.isSuccess()) {
            showToast("注册成功");
            finish();
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void sendCode(BaseBean data) {
        hideLoading();
        if (data.isSuccess()) {
            et_code.setEnabled(true);
            isCanGetCode = false;
            showToast("验证码已发送至您的手机");
            // Restarts the countdown at 60 and shows it at once; countdownRunnable takes over
            // after one second.
            second = 60;
            tv_code.setText(String.valueOf(second) + "s后重试");
            tv_code.setBackground(getResources().getDrawable(R.drawable.sp_login1));
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void resetPassword(BaseBean data) {
        hideLoading();
        if (data.isSuccess()) {
            showToast("修改密码成功");
            finish();
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public String getPassword() {
        return et_password.getText().toString();
    }

    @Override
    public String getPassword2() {
        return et_password1.getText().toString();
    }

    @Override
    public String getPhone() {
        return et_count.getText().toString();
    }

    @Override
    public String getCode() {
        return et_code.getText().toString();
    }

    @Override
    public Boolean getIsCheck() {
        return cb_agree.isChecked();
    }

    @Override
    public void onError(Object error) {
        // Any presenter failure ends here, and clearing the loading indicator keeps the screen
        // from staying blocked.
        hideLoading();
        showToast("未知错误");
    }

    @Override
    public void showToastView(String message) {
        // Messages reach the user only while isMessage is true, that is, inside the submit-button
        // branch of onViewClicked.
        if (isMessage) {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping pending ticks keeps the countdown from reposting itself after the screen is
        // gone.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_code, R.id.iv_password_delete1, R.id.iv_password_delete, R.id.ll_login, R.id.tv_privacy, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.tv_code:
                // Clicks during the countdown are ignored; the presenter's phone check must also
                // pass before the loading indicator and the request start.
                if (isCanGetCode) {
                    if (mPresenter.checkPhone()) {
                        showLoading("获取验证码中");
                        mPresenter.sendCode();
                    }
                }

                break;
            case R.id.tv_register:
                // isMessage is raised just for these checks and lowered right after, so only
                // showToastView calls made while they run produce a toast.
                isMessage = true;
                // mode picks which check and request run; with a mode value other than 1 or 2
                // neither branch runs.
                if (mode == 1 && mPresenter.checkForm()) {
                    showLoading("注册中");
                    mPresenter.register();
                }
                if (mode == 2 && mPresenter.checkForm2()) {
                    showLoading("密码修改中");
                    mPresenter.resetPassword();
                }
                isMessage = false;
                break;
            case R.id.iv_password_delete1:
                et_password1.setText("");
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                break;
            case R.id.ll_login:
                finish();
                break;
            case R.id.tv_privacy:
                // Both policy links open PrivacyActivity with a "url" key and a title, which that
                // screen reads from the bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "local2");
                bundle1.putString("title", "隐私政策");
                gotoActivity(PrivacyActivity.class, bundle1);
                break;
            case R.id.tv_agree:
                Bundle bundle = new Bundle();
                bundle.putString("url", "local1");
                bundle.putString("title", "用户协议");
                gotoActivity(PrivacyActivity.class, bundle);
                break;
        }
    }

    Runnable formCheckRunnable = new Runnable() {
        @Override
        public void run() {


            if (mPresenter.checkForm() && mode == 1 || mPresenter.checkForm2() && mode == 2) {
                tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login1));
            } else {
                tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login));

            }

            handler.post(this);


        }
    };

}
