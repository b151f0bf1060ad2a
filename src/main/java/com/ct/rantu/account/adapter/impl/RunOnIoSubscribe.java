package com.ct.rantu.account.adapter.impl;

import b.bi;
import b.cy;

class RunOnIoSubscribe implements bi.a<Void> {

    final AsyncRunner owner;
    final Runnable task;

    RunOnIoSubscribe(AsyncRunner owner, Runnable task) {

        this.owner = owner;
        this.task = task;
    }

    @Override
    public void a(cy<? super Void> cySub) {
        // Completion is signalled only after run() returns; an exception skips aE_ entirely.
        task.run();
        cySub.aE_();
    }
}
