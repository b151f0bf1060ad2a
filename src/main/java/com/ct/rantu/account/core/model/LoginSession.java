/*
 * Keeps the current login session in memory and mirrors it into the key-value store as one JSON
 * string under a fixed key. setLoginInfo replaces the session after a full login, and update
 * refreshes it after an automatic login; both then save. clear wipes both memory and storage.
 * Stored values come back into memory only through loadServiceTicket.
 */
package com.ct.rantu.account.core.model;

import android.text.TextUtils;

import com.ct.rantu.account.core.env.KeyValueStore;
import com.ct.rantu.account.core.util.LogDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSession {
    private static final String LOG_TAG = "LoginSessionModel#";

    private static final String SESSION_CACHE_KEY = "login_session_disk_key";

    private String serviceTicket;

    private String clusterCode;

    private long ucid = LoginInfo.DEFAULT_UCID;

    private long lastStAutoLoginTime;

    private long lastLoginSuccessTime;

    private String accountType;

    private boolean isNewAccount = false;

    /**
     * The id held before the last setLoginInfo or accepted update; it starts at 0, and clear does
     * not reset it.
     */
    private long previousUcid = LoginInfo.DEFAULT_UCID;

    private KeyValueStore storage;

    public LoginSession(KeyValueStore storage) {
        this.storage = storage;
    }

    /**
     * Reloads every field from storage before returning the ticket, overwriting memory; if the
     * store gives no parseable JSON, the exception is swallowed and the fields stay as they were.
     */
    public String loadServiceTicket() {
        loadFromCache();
        return serviceTicket;
    }

    public String getServiceTicket() {
        return serviceTicket;
    }

    public String getClusterCode() {
        return clusterCode;
    }

    public long getUcid() {
        return ucid;
    }

    public LoginInfo toLoginInfo() {
        LoginInfo info = new LoginInfo();
        info.ucid = ucid;
        info.serviceTicket = serviceTicket;
        info.clusterCode = clusterCode;
        info.isNewAccount = isNewAccount;
        info.accountType = accountType;
        return info;
    }

    public long getLastStAutoLoginTime() {
        return lastStAutoLoginTime;
    }

    public boolean hasServiceTicket() {
        return !TextUtils.isEmpty(serviceTicket);
    }

    /**
     * Starting from 0, an update to 42 makes this true; a second update with 42 sets previousUcid
     * to 42, so it becomes false.
     */
    public boolean hasUcidChanged() {
        return previousUcid != ucid;
    }

    /**
     * An empty ticket or cluster, or an id of 0 or less, keeps the old value, so a partial reply
     * does not erase the session; the time is always replaced and the session saved.
     */
    public void update(String ticket, String cluster, long ucid, long stTime) {
        if (!TextUtils.isEmpty(ticket)) {
            this.serviceTicket = ticket;
        }
        if (!TextUtils.isEmpty(cluster)) {
            this.clusterCode = cluster;
        }
        if (ucid > LoginInfo.DEFAULT_UCID) {
            previousUcid = this.ucid;
            this.ucid = ucid;
        }
        this.lastStAutoLoginTime = stTime;
        persist();
    }

    /**
     * Unlike update, copies every field as given, even null or 0, and stamps the success time with
     * the current clock.
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.serviceTicket = loginInfo.serviceTicket;
        this.clusterCode = loginInfo.clusterCode;
        previousUcid = this.ucid;
        this.ucid = loginInfo.ucid;
        this.accountType = loginInfo.accountType;
        this.isNewAccount = loginInfo.isNewAccount;
        lastLoginSuccessTime = System.currentTimeMillis();
        persist();
    }

    /**
     * Returns whether the stored copy was removed; since previousUcid is kept, hasUcidChanged is
     * true afterwards unless that earlier id was 0.
     */
    public boolean clear() {
        serviceTicket = null;
        clusterCode = null;
        ucid = LoginInfo.DEFAULT_UCID;
        lastStAutoLoginTime = 0;
        lastLoginSuccessTime = 0;
        accountType = "unknown";
        isNewAccount = false;
        return clearCache();
    }

    private void persist() {
        // An empty ticket deletes the stored copy instead of writing one; a failed write below is
        // only logged.
        if (!TextUtils.isEmpty(serviceTicket)) {
            JSONObject data = new JSONObject();

            try {
                data.put("service_ticket", serviceTicket);
                data.put("cluster_code", clusterCode);
                data.put("ucid", ucid);
                data.put("last_st_auto_login_time", lastStAutoLoginTime);
                data.put("mLastLoginSuccessTime", lastLoginSuccessTime);
                data.put("account_type", accountType);
                data.put("is_new_account", isNewAccount);
                boolean diskSaveSuccess = storage.putString(SESSION_CACHE_KEY, String.valueOf(data));
                LogDelegate.info(LOG_TAG, "saveSessionToCache result:" + diskSaveSuccess + " , ucid:" + ucid);
            } catch (JSONException e) {
                LogDelegate.error(LOG_TAG, "saveSessionToCache failed:" + e);
            }
        } else {
            clearCache();
        }
    }

    private boolean clearCache() {
        boolean ret = storage.remove(SESSION_CACHE_KEY);
        LogDelegate.info(LOG_TAG, "clearSessionCache result:" + ret);
        return ret;
    }

    private void loadFromCache() {
        String data = storage.getString(SESSION_CACHE_KEY, null);

        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing ticket or cluster comes back as an empty string, not null, and a missing
            // account type falls back to "unknown".
            serviceTicket = jsonObject.optString("service_ticket");
            clusterCode = jsonObject.optString("cluster_code");
            lastStAutoLoginTime = jsonObject.optLong("last_st_auto_login_time");
            lastLoginSuccessTime = jsonObject.optLong("mLastLoginSuccessTime");
            ucid = jsonObject.optLong("ucid");
            accountType = jsonObject.optString("account_type", "unknown");
            isNewAccount = jsonObject.optBoolean("is_new_account");
            LogDelegate.info(LOG_TAG, "readSessionFromCache ucid:" + ucid);
        } catch (Exception e) {
            // ignore
        }
    }
}
