/*
 * Base fragment that delays a one-time data load until its activity has been created and the
 * fragment is visible. onCreateView inflates and binds the layout and runs initView and
 * initAdapter. onActivityCreated marks the fragment prepared and runs initPresenter, initData and
 * then loadData. setUserVisibleHint records visibility and either tries loadData or calls
 * onInvisible. Because loadData checks three flags, lazyLoad runs once, from whichever of these
 * callbacks arrives last. The toast, loading and navigation helpers work like those in
 * BaseActivity but use the host activity as their context.
 */
package com.SOLREVIA.stock.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scrb.baselib.view.MyLoading;
import com.scrb.baselib.view.TipsToast;
import com.trello.rxlifecycle3.components.RxFragment;

public abstract class BaseLazyFragment extends RxFragment {
    protected View mView;
    private Unbinder binder;
    protected Activity mActivity;
    /**
     * Changed only by setUserVisibleHint, so if the host never calls it with true, lazyLoad never
     * runs.
     */
    protected Boolean isFragmentVisible = false;
    protected boolean isActivityPrepared = false;
    /**
     * Cleared just before lazyLoad runs, and no code here sets it back to true.
     */
    protected boolean isDataFirstInit = true;
    private TipsToast toast;
    private Dialog dialog;

    protected abstract int getLayoutID();

    protected void initView() {
    }

    protected void initAdapter() {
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
        // The cast assumes the context is an Activity; mActivity then serves as the context for
        // toasts, dialogs and intents.
        this.mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        this.mView = inflater.inflate(getLayoutID(), container, false);
        this.binder = ButterKnife.bind(this, this.mView);
        this.initView();
        this.initAdapter();
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before loadData so that a visible hint that arrived earlier can trigger the load
        // now.
        isActivityPrepared = true;
        //初始化mvp
        initPresenter();
        //初始化data
        initData();
        //初始化懒加载数据
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager, a true hint may arrive before onActivityCreated; loadData then returns
        // early, and the call in onActivityCreated performs the load instead.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isFragmentVisible = true;
            loadData();
        } else {
            isFragmentVisible = false;
            onInvisible();
        }
    }

    /**
     * 第一次可见时调用，只会调用一次
     */
    protected abstract void lazyLoad();

    /**
     * 设置数据第一次初始化
     */
    protected void loadData() {
        // The flag is cleared before lazyLoad so that a loadData call made from inside lazyLoad
        // cannot start it a second time.
        if (isActivityPrepared && isFragmentVisible && isDataFirstInit) {
            isDataFirstInit = false;
            lazyLoad();
        }
    }

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        // The toast is built lazily on mActivity, so this needs the fragment to be attached.
        if (toast == null) {
            toast = new TipsToast(mActivity);
        }
        toast.setText(msg);
        toast.show();
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }

    public void showLoading(String msg) {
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
        // mActivity is null before onAttach, so navigation is only meaningful while the fragment
        // is attached.
        intent.setClass(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * when the fragment becomes invisible to the user, you can override {@link #onInvisible()}
     */
    protected void onInvisible() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the bindings made in onCreateView are released.
        this.removePresenter();
        binder.unbind();
        super.onDestroyView();
    }

}
