/*
 * Gathers the collaborators the login core runs with into one EnvConfig, which the nested Builder
 * fills and getters then read. The Builder writes straight into a single instance it creates in
 * its constructor. build hands back that same instance without checking anything, so any part
 * never set stays null.
 */
package com.ct.rantu.account.core.env;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ct.rantu.account.core.AccountLogin;
import com.ct.rantu.account.core.model.AccountService;
import com.ct.rantu.account.core.model.LoginInfo;

import java.util.List;

public class EnvConfig {
    public static final class Builder {
        /**
         * The only config this builder fills; each with-call changes it in place, so calls made
         * after build also change the config already returned.
         */
        private EnvConfig mConfig;

        /**
         * The context set here can be replaced later by withContext; the last value set wins.
         */
        public Builder(@NonNull Context context) {
            mConfig = new EnvConfig();
            mConfig.context = context;
        }

        @NonNull
        public Builder withAccounts(@NonNull List<AccountLogin> accounts) {
            mConfig.accounts = accounts;
            return this;
        }

        @NonNull
        public Builder withStorage(@NonNull KeyValueStore storage) {
            mConfig.storage = storage;
            return this;
        }

        @NonNull
        public Builder withRequestHandler(@NonNull RequestHandler requestHandler) {
            mConfig.requestHandler = requestHandler;
            return this;
        }

        @NonNull
        public Builder withDispatcher(@NonNull Dispatcher dispatcher) {
            mConfig.dispatcher = dispatcher;
            return this;
        }

        @NonNull
        public Builder withAccountService(AccountService accountService) {
            mConfig.accountService = accountService;
            return this;
        }

        @NonNull
        public Builder withLogger(Logger logger) {
            mConfig.logger = logger;
            return this;
        }

        @NonNull
        public Builder withContext(Context context) {
            mConfig.context = context;
            return this;
        }

        @NonNull
        public Builder withActivityHost(ActivityHost activityHost) {
            mConfig.activityHost = activityHost;
            return this;
        }

        @NonNull
        public Builder withErrorHandler(LoginErrorHandler errorHandler) {
            mConfig.errorHandler = errorHandler;
            return this;
        }

        public Builder withEventTracker(EventTracker eventTracker) {
            mConfig.eventTracker = eventTracker;
            return this;
        }

        public Builder withLoginListener(LoginListener loginListener) {
            mConfig.loginListener = loginListener;
            return this;
        }

        /**
         * No required part is checked, and calling build twice returns the same object.
         */
        public EnvConfig build() {
            return mConfig;
        }
    }

    /**
     * Receives the login state together with its info.
     */
    public interface LoginListener {
        /**
         * loginState is a plain int whose values are not defined here.
         */
        public void onResult(int loginState, LoginInfo info);
    }

    private List<AccountLogin> accounts;

    private KeyValueStore storage;

    private RequestHandler requestHandler;

    private Dispatcher dispatcher;

    private AccountService accountService;

    private Logger logger;

    private Context context;

    private ActivityHost activityHost;

    private LoginErrorHandler errorHandler;

    private EventTracker eventTracker;

    private LoginListener loginListener;

    /**
     * Getters return the stored references as set; the accounts list is not copied, so later
     * changes to it by its owner show through.
     */
    public List<AccountLogin> getAccounts() {
        return accounts;
    }

    public KeyValueStore getStorage() {
        return storage;
    }

    public RequestHandler getRequestHandler() {
        return requestHandler;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public Logger getLogger() {
        return logger;
    }

    public ActivityHost getActivityHost() {
        return activityHost;
    }

    public LoginErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public Context getContext() {
        return context;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }
}
