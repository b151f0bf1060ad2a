package com.ct.rantu.account.adapter.impl;

import b.bi;

import com.ct.rantu.account.core.env.Dispatcher;

public class AsyncRunner implements Dispatcher {


    @Override
    public void runOnBackground(Runnable onBackgroundTask) {
        // The task runs on the scheduler chosen by d(...); nothing is notified when it finishes.
        bi.a(new RunOnIoSubscribe(this, onBackgroundTask)).d(b.i.c.e()).D();
    }

    @Override
    public void runOnBackgroundThen(Runnable onBackgroundTask, Runnable onMainTask) {

        // The main task is chained after the background task completes, so the two always run in
        // that order.
        bi.a(new RunOnIoMainSubscribe(this, onBackgroundTask)).d(b.i.c.e()).a(b.a.b.a.a()).b(new MainThreadSubscriber(this, onMainTask));
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // Same pattern as runOnBackground but scheduled on the main-thread scheduler.
        bi.a(new RunOnMainSubscribe(this, runnable)).d(b.a.b.a.a()).D();
    }
}
