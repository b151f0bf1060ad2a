// Stand-in for the obfuscated rx Scheduler: runs work on an executor (io pool or main looper).
package b;

import java.util.concurrent.Executor;

public final class bk {

    private final Executor executor;

    public bk(Executor executor) {
        this.executor = executor;
    }

    /** Schedules the work. */
    public void a(Runnable work) {
        executor.execute(work);
    }
}
