package com.ct.rantu.libraries.mvp.base;

import com.ct.rantu.libraries.mvp.contract.IPresenter;
import com.ct.rantu.libraries.mvp.contract.IView;

/**
 * Presenter base: keeps the attached view.
 *
 * @param <V> the view type
 * @param <M> the model type
 */
public class BasePresenter<V extends IView, M> implements IPresenter<V> {

    /**
     * Null until attachView. SimpleFragment attaches only pages that implement IView.
     */
    public V attachedView;

    @Override
    public void attachView(V view) {
        // Replaces any view attached earlier.
        attachedView = view;
    }

    @Override
    public void onCreate() {
    }
}
