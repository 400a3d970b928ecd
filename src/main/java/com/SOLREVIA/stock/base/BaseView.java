/*
 * Contract a view implements to receive errors, loading and toast requests, and to supply a
 * lifecycle-bound AutoDispose converter.
 */
package com.SOLREVIA.stock.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Description: View接口基类
 */

public interface BaseView {
    void onError(Object errorInfo);

    void showLoadingView(String msg);

    void hideLoadingView();

    void showToastView(String msg);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
