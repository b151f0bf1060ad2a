package com.ct.rantu.libraries.mvp.contract;

/**
 * A presenter that a page attaches itself to once its views exist.
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    /**
     * SimpleFragment calls this after attachView, and also for pages that are not an IView.
     */
    void onCreate();
}
