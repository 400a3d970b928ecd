/*
 * A profile screen that shows the signed-in user's avatar, nickname, signature and counts, and
 * sends taps on its rows and icons to other screens. On resume it asks the presenter for a fresh
 * copy of the user when logged in, then draws at once from the copy stored through SpUtils. When
 * the reply arrives in setUserInfo, it is saved back to SpUtils and the screen is drawn again.
 * Most taps need a login and fall back to showLoginDialog without one. Views and clicks are wired
 * by the companion binding class.
 */
package com.SOLREVIA.stock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.AboutActivity;
import com.SOLREVIA.stock.activity.EditActivity;
import com.SOLREVIA.stock.activity.IdeaActivity;
import com.SOLREVIA.stock.activity.LoginActivity;
import com.SOLREVIA.stock.activity.PersonalActivity;
import com.SOLREVIA.stock.activity.PrivacyActivity;
import com.SOLREVIA.stock.activity.RegisterActivity;
import com.SOLREVIA.stock.base.BaseMVPFragment;
import com.SOLREVIA.stock.mvp.contract.MineContract;
import com.SOLREVIA.stock.mvp.presenter.MinePresenter;
import com.SOLREVIA.stock.view.SwitchDialog;
import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.MessageEvent;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.util.GlideUtils;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.MyDialog;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseMVPFragment<MinePresenter>
        implements MineContract.View {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.rl_my_head)
    RelativeLayout rl_my_head;

    /**
     * Shared by the rows that pass a "type" to the next screen. Each of them writes "type" just
     * before navigating, so the value sent is always the one for the row that was tapped.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((RelativeLayout.LayoutParams) rl_my_head.getLayoutParams()).topMargin = getStatusHeight();

        tv_head_title.setText("个人中心");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The request goes out first, but updateView draws straight away from stored data. The
        // server reply arrives later through setUserInfo, which draws again. When logged out, only
        // updateView runs and shows the placeholder state.
        if (isLogin()) mPresenter.getUserInfo(SpUtils.getUserInfo(mActivity).getId());
        updateView();
    }

    @Override
    public void setUserInfo(BaseBean<User> data) {
        // On a response that is not a success, nothing is saved and the screen keeps showing the
        // previously stored user.
        if (data.isSuccess()) {
            // The same User object is written both as the stored user info and as a saved account.
            SpUtils.saveUserInfo(mActivity, data.getData());
            SpUtils.saveAccount(mActivity, data.getData());
            updateView();
        }
    }

    /**
     * Always reads the user from SpUtils rather than from a response, so the screen shows exactly
     * what is stored.
     */
    private void updateView() {
        if (isLogin()) {
            User userInfo = SpUtils.getUserInfo(mActivity);
            GlideUtils.intoDCircle(mActivity, userInfo.getHead(), iv_head, 10);
            tv_head.setText(userInfo.getNickName());
            tv_dynamic.setText(String.valueOf(userInfo.getTalkCount()));
            tv_follow.setText(String.valueOf(userInfo.getFollowCount()));
            tv_fan.setText(String.valueOf(userInfo.getFansCount()));
            // A null or empty signature shows the same placeholder prompt that the logged-out
            // branch uses.
            if (TextUtils.isEmpty(userInfo.getSignature())) {
                tv_sign.setText("写点什么吧...");
            } else {
                tv_sign.setText(userInfo.getSignature());
            }
        } else {
            iv_head.setImageDrawable(getResources().getDrawable(R.mipmap.ic_head_null));
            tv_head.setText("未登录");
            tv_sign.setText("写点什么吧...");
        }
    }

    private void showSwitchDialog() {
        SwitchDialog dialog = new SwitchDialog(mActivity);
        // Refetches the profile using the id SpUtils holds when the switch fires. The reply
        // reaches setUserInfo, which saves it and redraws.
        dialog.addOnSwitchListener(bean -> {
            mPresenter.getUserInfo(SpUtils.getUserInfo(mActivity).getId());
            dialog.dismiss();
            showLoading("切换账号中");
            // The loading overlay stays up for a fixed 1000 ms and then shows the success toast.
            // This timer does not wait for the request started above.
            new Handler().postDelayed(() -> {
                hideLoading();
                showToast("切换成功");
            }, 1000);
        });
        dialog.show();
    }

    @Override
    public void showLoadingView(String msg) {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showToastView(String msg) {

    }

    @Override
    public void onError(Object error) {

    }

    /**
     * Each id in this list reaches this method through a debounced listener set up in the binding
     * class.
     */
    @OnClick({R.id.iv_head, R.id.iv_head_back, R.id.rl_agreement, R.id.rl_privacy, R.id.rl_exit, R.id.iv_idea,
            R.id.iv_about, R.id.iv_edit, R.id.rl_reset, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.rl_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Tapping the avatar while logged in does nothing.
                if (!isLogin()) {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_change:
                if (isLogin()) showSwitchDialog();
                else showLoginDialog();
                break;
            case R.id.iv_head_back:
                // Posts a MessageEvent(0, 0) on the default EventBus for whatever subscribers are
                // registered.
                EventBus.getDefault().post(new MessageEvent(0, 0));
                break;
            case R.id.rl_reset:
                if (isLogin()) {
                    // The numbers tell the target screen which mode to open. Reset sends 2 to
                    // RegisterActivity, while ll_1, ll_2 and ll_3 send 0, 1 and 2 to
                    // PersonalActivity.
                    bundle.putInt("type", 2);
                    gotoActivity(RegisterActivity.class, bundle);
                } else showLoginDialog();
                break;
            case R.id.ll_1:
                if (isLogin()) {
                    bundle.putInt("type", 0);
                    gotoActivity(PersonalActivity.class, bundle);
                } else showLoginDialog();
                break;
            case R.id.ll_2:
                if (isLogin()) {
                    bundle.putInt("type", 1);
                    gotoActivity(PersonalActivity.class, bundle);
                } else showLoginDialog();
                break;
            case R.id.ll_3:
                if (isLogin()) {
                    bundle.putInt("type", 2);
                    gotoActivity(PersonalActivity.class, bundle);
                } else showLoginDialog();
                break;
            case R.id.iv_idea:
                // The feedback and about screens open with or without a login.
                gotoActivity(IdeaActivity.class);
                break;
            case R.id.iv_edit:
                if (isLogin()) {
                    gotoActivity(EditActivity.class);
                } else showLoginDialog();
                break;
            case R.id.iv_about:
                gotoActivity(AboutActivity.class);
                break;
            case R.id.rl_exit:
                if (isLogin()) {
                    MyDialog dialog = new MyDialog(mActivity, "是否退出登录");
                    // Runs only when the user confirms. It clears the login flag and the stored
                    // user, then redraws the screen.
                    dialog.setDialogListener(data -> {
                        SpUtils.saveLoginState(false, mActivity);
                        SpUtils.saveUserInfo(mActivity, null);
                        showToast("退出成功");
                        updateView();
                    });
                    dialog.show();
                } else showLoginDialog();
                break;
            case R.id.rl_agreement:
                // Uses new bundles here so that a "type" left in the shared bundle is not passed
                // along with the url and title.
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("url", "local1");
                agreementBundle.putString("title", "用户协议");
                gotoActivity(PrivacyActivity.class, agreementBundle);
                break;
            case R.id.rl_privacy:
                Bundle privacyBundle = new Bundle();
                privacyBundle.putString("url", "local2");
                privacyBundle.putString("title", "隐私政策");
                gotoActivity(PrivacyActivity.class, privacyBundle);
                break;
        }
    }
}
