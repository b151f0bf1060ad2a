/*
 * OnSubscribe that runs its task on the subscribing thread, which AsyncRunner sets to the main
 * thread, then completes without emitting items.
 */
package com.ct.rantu.account.adapter.impl;

import rx.Observable;
import rx.Subscriber;

class RunOnMainSubscribe implements Observable.OnSubscribe<Void> {

    final Runnable task;

    RunOnMainSubscribe(Runnable task) {

        this.task = task;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        task.run();
        subscriber.onCompleted();
    }
}
