/*
 * OnSubscribe that runs its task once per subscription and then signals completion without
 * emitting items, letting a subscriber chain a follow-up step.
 */
package com.ct.rantu.account.adapter.impl;

import rx.Observable;
import rx.Subscriber;

class RunOnIoMainSubscribe implements Observable.OnSubscribe<Void> {

    final Runnable task;

    RunOnIoMainSubscribe(Runnable task) {

        this.task = task;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        task.run();
        subscriber.onCompleted();
    }
}
