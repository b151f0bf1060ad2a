/*
 * Stores string values by key; writes and removals return a success flag, and reads take a
 * fallback default.
 */
package com.ct.rantu.account.core.env;

/**
 * 存储接口
 */
public interface KeyValueStore {

    public boolean putString(String key, String value);

    public boolean putStringIfChanged(String key, String value);

    public String getString(String key, String defaultValue);

    public boolean remove(String key);

    public int getInt(String key, int defaultValue);
}
