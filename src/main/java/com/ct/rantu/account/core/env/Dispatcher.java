/*
 * Lets the account core schedule Runnables on a background thread or the main thread.
 */
package com.ct.rantu.account.core.env;

/**
 * 调度接口
 */
public interface Dispatcher {

    public void runOnBackground(Runnable runnable);

    public void runOnBackgroundThen(Runnable runnable, Runnable next);

    public void runOnMainThread(Runnable runnable);
}
