/*
 * Fragment version of BaseMVPActivity: it builds and attaches the presenter from createPresenter,
 * detaches it in removePresenter, and binds streams to the fragment lifecycle.
 */
package com.SOLREVIA.stock.base;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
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
        // The scope is the fragment's own lifecycle, ending at its ON_DESTROY rather than when the
        // view is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
