/*
 * Base for the app's fragments. onCreateView inflates the layout from getLayoutId, binds its views
 * with ButterKnife, then calls the initPresenter, initView and initData hooks in that order, and
 * onDestroyView calls removePresenter before unbinding. It also gives subclasses shared helpers
 * for the login check and prompt, a reused toast, a single loading dialog and starting activities,
 * all built on the Activity saved in onAttach.
 */
package com.SOLREVIA.stock.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SOLREVIA.stock.activity.LoginActivity;
import com.scrb.baselib.entity.DialogType;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.MyDialog;
import com.scrb.baselib.view.MyLoading;
import com.scrb.baselib.view.TipsToast;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Description: Base Fragment. As in BaseActivity, views are bound, the presenter is created
 * before initView, and initData runs last.
 */
public abstract class BaseFragment extends RxFragment {
    protected View mView;
    private Unbinder binder;
    protected Activity mActivity;
    /**
     * Created on the first showToast and reused, so later messages replace the text of the same
     * toast.
     */
    private TipsToast toast;
    /**
     * The loading dialog currently shown, or null; showLoading creates it and hideLoading clears
     * it so the next call can create a new one.
     */
    private Dialog dialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initPresenter() {
    }

    protected void removePresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so a host that is not an Activity throws here; the
        // helpers below all use this reference.
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.mView = inflater.inflate(getLayoutId(), container, false);
        this.binder = ButterKnife.bind(this, this.mView);
        initPresenter();
        initView();
        initData();
        return mView;
    }

    /**
     * Half the system status bar height, or 0 if the dimen is not found, as in BaseActivity.
     */
    public int getStatusHeight() {
        int statusHeight = 0;
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusHeight / 2;
    }

    public boolean isLogin() {
        return SpUtils.getLoginState(mActivity);
    }

    public void showLoginDialog() {
        final MyDialog loginDialog = new MyDialog(mActivity, "您还未登录，是否去登录", DialogType.NORMAL_DIALOG);
        // The listener ignores the dialog result and opens LoginActivity whenever it fires.
        loginDialog.setDialogListener(result -> gotoActivity(LoginActivity.class));
        loginDialog.show();
    }

    public void showToast(String msg) {
        if (toast == null) {
            toast = new TipsToast(mActivity);
        }
        toast.setText(msg);
        toast.show();
    }

    public void showLoading(String msg) {
        // While a dialog exists, further calls do nothing, so the message of a second call is not
        // shown until hideLoading has run.
        if (dialog == null) {
            dialog = MyLoading.createLoadingDialog(mActivity, msg);
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            MyLoading.closeDialog(dialog);
            dialog = null;
        }
    }

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, null);
    }

    public void gotoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The presenter and bindings are released while the view still exists.
     */
    @Override
    public void onDestroyView() {
        this.removePresenter();
        binder.unbind();
        super.onDestroyView();
    }
}
