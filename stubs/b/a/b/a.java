// Stand-in for the obfuscated rx AndroidSchedulers: a() posts work to the main looper.
package b.a.b;

import android.os.Handler;
import android.os.Looper;

import b.bk;

public final class a {

    private static final bk MAIN = new bk(r -> new Handler(Looper.getMainLooper()).post(r));

    private a() {
    }

    /** mainThread(). */
    public static bk a() {
        return MAIN;
    }
}
