/*
 * Login screen with two modes, password (mode 1) and SMS code (mode 2), driven through
 * LoginPresenter. Input reaches the presenter through the getters of LoginContract.View, and
 * results come back through login, sendCode and onError. One runnable on handler re-checks the
 * form every 100 ms to switch the login button background, and a second counts down the code
 * resend delay; both share handler and read mode, second or isCanGetCode. A successful login
 * stores the user through SpUtils and opens MainActivity in a fresh task.
 */
package com.SOLREVIA.stock.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.MainActivity;
import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseMVPActivity;
import com.SOLREVIA.stock.mvp.contract.LoginContract;
import com.SOLREVIA.stock.mvp.presenter.LoginPresenter;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.util.ViewUtil;

public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.v1)
    View v1;

    @BindView(R.id.v2)
    View v2;

    @BindView(R.id.v3)
    View v3;

    @BindView(R.id.iv_count)
    ImageView iv_count;

    @BindView(R.id.iv_password)
    ImageView iv_password;

    @BindView(R.id.iv_code)
    ImageView iv_code;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_mode1)
    TextView tv_mode1;

    @BindView(R.id.tv_mode2)
    TextView tv_mode2;

    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.rl_password)
    RelativeLayout rl_password;

    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;

    /**
     * Seconds left before another code may be requested; reset to 60 on each successful send.
     */
    private int second = 60;
    /**
     * Gates the code button: cleared when a code is sent and set again only when the countdown
     * reaches zero.
     */
    private boolean isCanGetCode = true;
    /**
     * 1 selects password login and any other value selects code login; read by refreshView,
     * formCheckRunnable and the login click.
     */
    private int mode = 1;
    /**
     * True only for the span of the login click, so showToastView drops messages at any other
     * time, including any that arrive while formCheckRunnable calls the presenter's checks.
     */
    private Boolean isMessage = false;
    /**
     * One Bundle is reused for every screen opened from here, so keys put by an earlier click,
     * such as "type" from register, are still present when a later click opens PrivacyActivity.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTransparencyBar();
        setNavigationBarColorBlack();
        ((RelativeLayout.LayoutParams) iv_back.getLayoutParams()).topMargin = getStatusHeight() + ViewUtil.Dp2Px(LoginActivity.this, 5);
        // The code field stays disabled until sendCode reports a successful send.
        et_code.setEnabled(false);
        // First direct call; after this the runnable reposts itself every 100 ms.
        formCheckRunnable.run();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void login(BaseBean<User> result) {
        hideLoading();
        if (result.isSuccess()) {
            // User info, login flag and account are all saved before MainActivity starts, so the
            // next screen can read them.
            SpUtils.saveUserInfo(this, result.getData());
            SpUtils.saveLoginState(true, this);
            SpUtils.saveAccount(LoginActivity.this, result.getData());

            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("type", 2);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so back from
            // MainActivity does not return to this screen or anything below it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public String getPassWord() {
        return et_password.getText().toString();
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
        hideLoading();
        showToast("未知错误");
    }

    @Override
    public void showToastView(String message) {
        if (isMessage) {
            showToast(message);
        }
    }

    @Override
    public void sendCode(BaseBean baseBean) {
        hideLoading();
        if (baseBean.isSuccess()) {
            et_code.setEnabled(true);
            // Closed until the countdown ends, so no second code or countdown starts meanwhile.
            isCanGetCode = false;
            showToast("验证码已发送至您的手机");
            // Shows 60s at once and schedules the first tick one second later.
            second = 60;
            tv_code.setText(String.valueOf(second) + "s后重试");
            tv_code.setBackground(getResources().getDrawable(R.drawable.sp_login1));
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            showToast(baseBean.getMsg());
        }
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    // Counts down the resend delay of the verification code once per second
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking, so starting from 60 the ticks show 59 down to 1, and the
            // 60th tick, about 60 s after sending, reaches 0 and restores the button.
            second -= 1;
            // When the activity is no longer alive, the tick neither reposts nor touches views,
            // which ends the loop.
            if (isAlive) {
                if (second > 0) {
                    tv_code.setText(String.valueOf(second) + "s后重试");
                    tv_code.setBackground(getResources().getDrawable(R.drawable.sp_login1));
                    handler.postDelayed(this, 1000);
                    isCanGetCode = false;
                } else {
                    tv_code.setBackground(getResources().getDrawable(R.mipmap.login_code_bg));
                    tv_code.setText("获取验证码");
                    isCanGetCode = true;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the self-reposting form check. countdownRunnable ends on its own through isAlive.
        handler.removeCallbacks(formCheckRunnable);
    }

    // Keeps the login button background in sync with the form state
    Runnable formCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Mode 1 validates with checkForm and mode 2 with checkForm2; both modes use the same
            // two backgrounds to mark a valid or an invalid form.
            if (mode == 1) {
                if (mPresenter.checkForm()) {
                    tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login1));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login));
                }
            } else {
                if (mPresenter.checkForm2()) {
                    tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login1));
                } else {
                    tv_login.setBackground(getResources().getDrawable(R.mipmap.login_login));
                }
            }
            // Reposts every 100 ms until removed in onDestroy (a zero delay would keep the main
            // loop from ever going idle).
            handler.postDelayed(this, 100);
        }
    };

    private void refreshView() {
        if (mode == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.login_drawbottom);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the underline has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_mode1.setTextColor(getResources().getColor(R.color.red_005));
            tv_mode2.setTextColor(getResources().getColor(R.color.gray_005));
            tv_mode1.setCompoundDrawables(null, null, null, drawable);
            tv_mode2.setCompoundDrawables(null, null, null, null);
            rl_password.setVisibility(View.VISIBLE);
            rl_code.setVisibility(View.GONE);
            tv_forget.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.login_drawbottom);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_mode1.setTextColor(getResources().getColor(R.color.gray_005));
            tv_mode2.setTextColor(getResources().getColor(R.color.red_005));
            tv_mode1.setCompoundDrawables(null, null, null, null);
            tv_mode2.setCompoundDrawables(null, null, null, drawable);
            rl_password.setVisibility(View.GONE);
            rl_code.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_password_delete, R.id.ll_register, R.id.tv_mode1, R.id.tv_mode2, R.id.tv_privacy, R.id.tv_agree, R.id.tv_login, R.id.tv_code})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_delete:
                et_password.setText("");
                break;
            case R.id.ll_register:
                bundle.putInt("type", 1);
                gotoActivity(RegisterActivity.class, bundle);
                break;
            case R.id.tv_mode1:
                mode = 1;
                refreshView();
                break;
            case R.id.tv_mode2:
                mode = 2;
                refreshView();
                break;
            case R.id.tv_privacy:
                bundle.putString("url", "local2");
                bundle.putString("title", "隐私政策");
                gotoActivity(PrivacyActivity.class, bundle);
                break;
            case R.id.tv_agree:
                bundle.putString("url", "local1");
                bundle.putString("title", "用户协议");
                gotoActivity(PrivacyActivity.class, bundle);
                break;
            case R.id.tv_login:
                // Opens the message window for showToastView while the presenter validates and
                // starts the request; it is closed again right after the branch below.
                isMessage = true;
                if (mode == 1) {
                    if (mPresenter.checkForm()) {
                        showLoading("登陆中");
                        // Password mode passes the password with type 1; code mode passes the
                        // typed code both as the credential and as the last argument, with type 2.
                        mPresenter.login(getPhone(), getPassWord(), 1, "solrevia", "000000");
                    }
                } else {
                    if (mPresenter.checkForm2()) {
                        showLoading("登录中");
                        mPresenter.login(getPhone(), getCode(), 2, "solrevia", getCode());
                    }
                }
                isMessage = false;
                break;
            case R.id.tv_code:
                // The && short-circuits, so while a countdown runs the request is blocked before
                // checkPhone is even called.
                if (isCanGetCode && mPresenter.checkPhone()) {
                    showLoading("获取验证码中");
                    mPresenter.sendCode();
                }
                break;
        }
    }

    /**
     * Left empty; this screen calls showLoading and hideLoading itself.
     */
    @Override
    public void hideLoadingView() {}

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    @Override
    public void showLoadingView(String msg) {}
}
