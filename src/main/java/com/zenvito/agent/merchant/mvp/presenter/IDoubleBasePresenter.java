/*
 * Tracks whether a view is attached. The constructor sets mView, detachView clears it, and
 * isViewAttach checks it. The WeakReference is taken once at construction and detachView does not
 * clear it.
 */
package com.zenvito.agent.merchant.mvp.presenter;

import com.zenvito.agent.merchant.mvp.callback.IDoubleCallBack;

import java.lang.ref.WeakReference;

public class IDoubleBasePresenter<T extends IDoubleCallBack> {
    private T mView;
    private WeakReference<T> reference;

    public WeakReference<T> getReference() {
        return reference;
    }

    public IDoubleBasePresenter(T mView) {
        this.mView = mView;
        reference = new WeakReference<T>(mView);
    }

    private void  attachView(T view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttach() {
        return mView != null;
    }

    public T getmView() {
        return mView;
    }
}
