/*
 * Keeps the configured login providers in a map keyed by each one's getLoginType value. Each init
 * replaces the whole set, and lookups and copies of the keys and values are served from that map.
 */
package com.ct.rantu.account.core;

import android.text.TextUtils;

import com.ct.rantu.account.core.util.LogDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户管理类
 *
 */
public class LoginAccountContainer {
    private static final String TAG = "LoginAccountContainer";

    private Map<String, AccountLogin> accountsByType;

    public LoginAccountContainer() {
        accountsByType = new HashMap<>();
    }

    public void initAccounts(List<AccountLogin> accounts) {
        int count = accounts != null ? accounts.size() : 0;
        // Cleared before filling, so a repeated init drops providers that are not in the new list;
        // two providers with the same type keep only the last one.
        accountsByType.clear();
        if (count > 0) {
            for (AccountLogin account : accounts) {
                accountsByType.put(account.getLoginType(), account);
            }
        }

        LogDelegate.info(TAG, "init start accounts complete：" + count + " accounts");
    }

    public AccountLogin getAccount(String accountType) {
        // An empty type or the literal unknown returns null without touching the map; an
        // unregistered type also yields null.
        if (TextUtils.isEmpty(accountType) || "unknown".equals(accountType)) {
            return null;
        }
        return accountsByType.get(accountType);
    }
    /**
     * Returns a new list, so callers can change it without affecting the map; order follows the
     * HashMap and is unspecified.
     */
    public List<AccountLogin> getAccounts() {
        return new ArrayList<>(accountsByType.values());
    }

    public ArrayList<String> getAccountTypes() {
        return new ArrayList<>(accountsByType.keySet());
    }
}
