package com.ct.rantu.account.adapter.impl;

import rx.Observable;
import rx.Subscriber;

class RunOnIoSubscribe implements Observable.OnSubscribe<Void> {

    final Runnable task;

    RunOnIoSubscribe(Runnable task) {

        this.task = task;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        // Completion is signalled only after run() returns; an exception skips onCompleted entirely.
        task.run();
        subscriber.onCompleted();
    }
}
