/*
 * Base activity that gives each screen a fixed setup order and shared UI helpers. onCreate
 * inflates the layout named by getLayoutID, binds views with ButterKnife, registers with the
 * default EventBus and colours the status bar, then runs the init hooks. onDestroy detaches the
 * presenter, unregisters from EventBus and unbinds the views. The other methods wrap a single
 * loading dialog, a reused toast, explicit navigation, status and navigation bar styling, and a
 * prompt that sends the user to LoginActivity.
 */
package com.SOLREVIA.stock.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SOLREVIA.stock.R;
import com.SOLREVIA.stock.activity.LoginActivity;
import com.scrb.baselib.entity.DialogType;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.util.StatusBarUtil;
import com.scrb.baselib.view.MyDialog;
import com.scrb.baselib.view.MyLoading;
import com.scrb.baselib.view.TipsToast;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: Base Activity
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set to true on each onResume and false at the end of onDestroy, so subclasses can check it
     * before touching the UI from late callbacks.
     */
    protected boolean isAlive = true;
    private Unbinder unbinder;
    private TipsToast toast;
    private Dialog dialog;
    protected Context mContext;
    /**
     * Set only by setTransparencyBar; setBarTextColorIsDark reads it to choose which StatusBarUtil
     * call applies.
     */
    private boolean isTransparencyBar;

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected void initAdapter() {

    }

    protected void initData() {

    }

    protected void initPresenter() {

    }

    protected void removePresenter() {

    }

    /**
     * The hooks run in the order initPresenter, initView, initAdapter, initData, so a presenter
     * created in initPresenter already exists when the view and data hooks use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
        // Binding must come after setContentView so the views exist; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        // The empty onMessageEvent subscriber below gives every subclass at least one @Subscribe
        // method, which EventBus needs in order to register it.
        EventBus.getDefault().register(this);
        mContext = this;
        setStatusBarColor(R.color.black_008);

        // 初始化mvp
        initPresenter();

        // 初始化view
        initView();

        // for adapter
        initAdapter();

        // 初始化data
        initData();
    }

    /**
     * Uses the app-specific external cache when external storage is mounted or is not removable,
     * and the internal cache otherwise.
     */
    public File getDiskCachePath() {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cacheDir = getExternalCacheDir();
        } else {
            cacheDir = getCacheDir();
        }
        return cacheDir;
    }

    /**
     * Creates a dialog only when none is held, so a second call while one is showing keeps the
     * first dialog and its original message.
     */
    protected void showLoading(String msg) {
        if (dialog == null) {
            dialog = MyLoading.createLoadingDialog(this, msg);
        }
    }

    /**
     * Clearing the field lets the next showLoading create a fresh dialog.
     */
    protected void hideLoading() {
        if (dialog != null) {
            MyLoading.closeDialog(dialog);
            dialog = null;
        }
    }

    /**
     * One TipsToast is reused, and its text is replaced on every call.
     */
    protected void showToast(String msg) {
        if (toast == null) {
            toast = new TipsToast(this);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * Dropping the instance means the next showToast builds a new one.
     */
    protected void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }

    protected void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    /**
     * Builds an explicit intent to clazz and attaches extras only when a bundle is given.
     */
    protected void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置导航栏颜色为黑色
     */
    public void setNavigationBarColorBlack() {
        this.getWindow().setNavigationBarColor(Color.BLACK);
    }

    public void setStatusBarColor(int colorRes) {
        StatusBarUtil.setStatusBarColor(this, colorRes);
    }


    public void setTransparencyBar() {

        StatusBarUtil.transparencyBar(this);
        isTransparencyBar = true;
    }

    /**
     * 获取状态栏高度像素值的一半。
     * 如果执行失败，则返回0。
     */
    public int getStatusHeight() {
        int statusHeight = 0;
        Resources resources = getResources();
        // getIdentifier returns 0 when the dimen is not found, which leaves statusHeight at 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        // Integer division rounds down, so a 75 px bar gives 37.
        return statusHeight / 2;
    }

    /**
     * Call setTransparencyBar first if it is used, because the flag it sets decides which helper
     * runs here.
     */
    public void setBarTextColorIsDark(boolean isDark) {

        if (isTransparencyBar) {

            StatusBarUtil.setAndroidNativeLightStatusBar(this, isDark);
        } else {

            StatusBarUtil.changeStatusBarTextColor(this, isDark);
        }


    }

    public boolean isLogin() {
        return SpUtils.getLoginState(this);
    }

    /**
     * The listener ignores the result it receives and always opens LoginActivity.
     */
    public void showLoginDialog() {
        final MyDialog loginDialog = new MyDialog(this, "您还未登录，是否去登录", DialogType.NORMAL_DIALOG);
        loginDialog.setDialogListener(result -> gotoActivity(LoginActivity.class));
        loginDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAlive = true;
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: detach the presenter, stop EventBus delivery, release the
        // view bindings, then mark the activity dead.
        super.onDestroy();
        this.removePresenter();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        isAlive = false;
    }

    /**
     * Receives any posted Object on the main thread and does nothing unless a subclass overrides
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

}
