/*
 * Holds the account module's settings in public fields: login providers, the login request model
 * and executors for storage, network, tasks, logging and stats. It also holds the error handler,
 * state listener, running environment and login cookie. ConfigurationBuilder creates one
 * Configuration and sets only its context; the other fields stay null until assigned.
 */
package com.ct.rantu.account.core.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ct.rantu.account.core.LoginAccount;
import com.ct.rantu.account.core.model.ILoginRequestModel;
import com.ct.rantu.account.core.model.LoginInfo;

import java.util.List;

public final class Configuration {
    public List<LoginAccount> loginAccounts;
    public IStorageExecutor storageExecutor;
    public INetworkExecutor networkExecutor;
    public ITaskExecutor taskExecutor;
    public ILoginRequestModel loginRequestModel;
    public ILogExecutor logExecutor;
    public Context context;
    public IStatExecutor statExecutor;
    public ILoginErrorHandler errorHandler;
    public OnLoginStateChangeListener loginStateChangeListener;
    public ILoginRunningEnv runningEnv;
    public ILoginCookie loginCookie;

    public static final class ConfigurationBuilder {
        public Configuration configuration = new Configuration();

        public ConfigurationBuilder(@NonNull Context context) {
            this.configuration.context = context;
        }
    }

    public interface OnLoginStateChangeListener {
        void onLoginStateChanged(boolean isLoggedIn, LoginInfo loginInfo);
    }
}
