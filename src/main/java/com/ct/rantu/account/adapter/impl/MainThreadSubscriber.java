/*
 * Subscriber that ignores items and errors and runs its task when the stream completes, on
 * whichever thread delivers onCompleted.
 */
package com.ct.rantu.account.adapter.impl;

import rx.Subscriber;

class MainThreadSubscriber extends Subscriber<Void> {

    final Runnable task;

    MainThreadSubscriber(Runnable task) {
        this.task = task;
    }

    @Override
    public void onNext(Void value) {
    }

    @Override
    public void onCompleted() {
        task.run();
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
