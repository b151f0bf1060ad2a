// Stand-in for the host framework's bundle helper: builds a Bundle with chained puts.
package cn.ninegame.genericframework.tools;

import android.os.Bundle;

public class BundleBuilder {
    private final Bundle bundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bundle create() {
        return bundle;
    }
}
