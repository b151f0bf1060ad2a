/*
 * Implements KeyValueStore over one private SharedPreferences file named by PREFS_NAME. The file
 * is opened once in the constructor and shared by every read and write of this instance.
 */
package com.ct.rantu.account.adapter.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.ct.rantu.account.core.env.KeyValueStore;

public class PreferenceStore implements KeyValueStore {

    public static final String PREFS_NAME = "com.ct.rantu.account";

    SharedPreferences prefs;
    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public boolean putStringIfChanged(String key, String value) {
        return false;
    }

    @Override
    public boolean putString(String key, String value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and reports whether the write reached storage, and that
        // result is returned to the caller.
        return editor.commit();
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Uses the same synchronous commit as putString and returns its success flag.
        return editor.commit();
    }
}
