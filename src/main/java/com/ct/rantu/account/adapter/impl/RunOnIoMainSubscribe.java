package com.ct.rantu.account.adapter.impl;

import b.bi;
import b.cy;

class RunOnIoMainSubscribe implements bi.a<Void> {

    final AsyncRunner owner;
    final Runnable task;

    RunOnIoMainSubscribe(AsyncRunner owner, Runnable task) {

        this.owner = owner;
        this.task = task;
    }

    @Override
    public void a(cy<? super Void> cySub) {
        // Completion after run() is what triggers MainThreadSubscriber to run the main task.
        task.run();
        cySub.aE_();
    }
}
