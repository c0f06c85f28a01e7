/*
 * Presenter contract, generic over its view type: attach a view, later detach it.
 */
package com.renvalix.android.motoguy.presentation.interfaces;

public interface IBasePresenter<T extends IBaseView> {

    void attachView(T view);

    void detachView();
}
