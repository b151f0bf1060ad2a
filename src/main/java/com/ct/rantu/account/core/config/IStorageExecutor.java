/*
 * Key-value storage with string and int reads that fall back to a default, two string write
 * methods and a delete by key.
 */
package com.ct.rantu.account.core.config;

public interface IStorageExecutor {
    boolean delete(String key);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean putString(String key, String value);

    boolean set(String key, String value);
}
