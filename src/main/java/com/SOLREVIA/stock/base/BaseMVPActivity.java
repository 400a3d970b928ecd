/*
 * Ties a presenter to BaseActivity's lifecycle. initPresenter builds it with createPresenter and
 * attaches this view, and removePresenter detaches it during onDestroy. bindAutoDispose ends
 * subscribed streams at ON_DESTROY.
 */
package com.SOLREVIA.stock.base;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    protected T mPresenter;

    /**
     * 注入 presenter
     *
     * @return presenter
     */
    protected abstract T createPresenter();

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        // createPresenter may return null; nothing is attached then, and removePresenter skips the
        // detach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void removePresenter() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
