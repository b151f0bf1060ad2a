package com.ct.rantu.account.adapter.impl;

import b.bi;
import b.cy;

class RunOnMainSubscribe implements bi.a<Void> {

    final AsyncRunner owner;
    final Runnable task;

    RunOnMainSubscribe(AsyncRunner owner, Runnable task) {

        this.owner = owner;
        this.task = task;
    }

    @Override
    public void a(cy<? super Void> cySub) {
        // Runs on whichever scheduler the caller applied; completion only ends the chain.
        task.run();
        cySub.aE_();
    }
}
