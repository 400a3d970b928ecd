/*
 * Shows the about screen with the app version under a header pushed below the status bar, and
 * handles three clicks: back closes, feedback opens IdeaActivity, and update shows a loading
 * indicator that a runnable clears one second later with a "no update" toast.
 */
package com.SOLREVIA.stock.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.base.BaseActivity;
import com.scrb.baselib.util.MyUtil;

public class AboutActivity extends BaseActivity {
    /**
     * Runs one second after an update click; it only hides the loading and toasts, so no update is
     * ever looked up.
     */
    private Runnable runnableUpdate = new Runnable() {
        @Override
        public void run() {
            AboutActivity.this.hideLoading();
            AboutActivity.this.showToast("暂无更新");
        }
    };
    @BindView(R.id.rl_my_head)
    RelativeLayout rl_my_head;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTransparencyBar();
        ((RelativeLayout.LayoutParams) this.rl_my_head.getLayoutParams()).topMargin = getStatusHeight();
        this.tv_head_title.setText("关于我们");
        this.tv_version.setText("当前版本：" + MyUtil.getVersion(this));
    }

    @OnClick({R.id.iv_head_back, R.id.rl_update, R.id.rl_idea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_back:
                finish();
                return;
            case R.id.rl_idea:
                gotoActivity(IdeaActivity.class);
                return;
            case R.id.rl_update:
                showLoading("检查更新中");
                // Posting through a main-looper Handler keeps the runnable's loading and toast
                // calls on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(this.runnableUpdate, 1000);
                return;
            default:
                return;
        }
    }
}
