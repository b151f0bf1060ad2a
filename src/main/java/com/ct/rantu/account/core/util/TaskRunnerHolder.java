/*
 * Routes Runnables to one shared Dispatcher: post uses runOnBackground, postWithCallback uses
 * runOnBackgroundThen with its follow-up callback, and runOnUi uses runOnMainThread. While no
 * runner is set, each call drops its Runnable without running it.
 */
package com.ct.rantu.account.core.util;

import com.ct.rantu.account.core.env.Dispatcher;

public class TaskRunnerHolder {

    private static Dispatcher runner;

    public static void setRunner(Dispatcher runner) {
        TaskRunnerHolder.runner = runner;
    }

    public static void post(Runnable runnable) {
        if (runner != null) {
            runner.runOnBackground(runnable);
        }
    }

    public static void postWithCallback(Runnable backgroundRunnable, Runnable callback) {
        if (runner != null) {
            runner.runOnBackgroundThen(backgroundRunnable, callback);
        }
    }

    public static void runOnUi(Runnable runnable) {
        if (runner != null) {
            runner.runOnMainThread(runnable);
        }
    }
}
