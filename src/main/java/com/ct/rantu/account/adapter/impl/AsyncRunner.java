/*
 * Implements Dispatcher by wrapping each Runnable in a one-shot RxJava Observable whose
 * subscription runs the task. Schedulers choose the thread: the I/O pool for background work and
 * the Android main thread for UI work.
 */
package com.ct.rantu.account.adapter.impl;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.ct.rantu.account.core.env.Dispatcher;

public class AsyncRunner implements Dispatcher {


    @Override
    public void runOnBackground(Runnable onBackgroundTask) {
        // The task runs on the scheduler chosen by subscribeOn(...); nothing is notified when it finishes.
        Observable.create(new RunOnIoSubscribe(onBackgroundTask)).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void runOnBackgroundThen(Runnable onBackgroundTask, Runnable onMainTask) {

        // The background task runs on the I/O pool, and observeOn moves its completion signal to
        // the main thread, where MainThreadSubscriber runs onMainTask. So onMainTask starts only
        // after onBackgroundTask has returned without throwing.
        Observable.create(new RunOnIoMainSubscribe(onBackgroundTask)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainThreadSubscriber(onMainTask));
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // Using subscribeOn with the main-thread scheduler makes RunOnMainSubscribe.call, and so
        // the runnable, execute on the main thread.
        Observable.create(new RunOnMainSubscribe(runnable)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
