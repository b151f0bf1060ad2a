package com.ct.rantu.account.adapter.impl;

import b.cy;

/**
 * Runs its task only on completion; emitted values and errors are ignored.
 */
class MainThreadSubscriber extends cy<Void> {

    final AsyncRunner owner;
    final Runnable task;

    MainThreadSubscriber(AsyncRunner owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    public void b_(Void value) {
        consume(value);
    }

    @Override
    public void aE_() {
        // Because the background task emits no values, this is the only place onMainTask runs.
        task.run();
    }

    /**
     * Errors are swallowed, so if the background task throws, the main task never runs.
     */
    @Override
    public void a(Throwable throwable) {
    }

    public void consume(Void aVoid) {

    }
}
