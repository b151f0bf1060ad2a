// Stand-in for the obfuscated rx Schedulers: e() is the io scheduler, a shared pool of daemon threads.
package b.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import b.bk;

public final class c {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "rx-io");
        t.setDaemon(true);
        return t;
    });
    private static final bk IO_SCHEDULER = new bk(IO);

    private c() {
    }

    /** io(). */
    public static bk e() {
        return IO_SCHEDULER;
    }
}
