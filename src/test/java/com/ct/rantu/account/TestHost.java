package com.ct.rantu.account;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ninegame.genericframework.basic.BaseController;
import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.genericframework.basic.RegisterMessages;
import cn.ninegame.maso.base.MasoManager;

import com.ct.rantu.R;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.login.controller.LoginController;
import com.ct.rantu.account.share.controller.ShareController;
import com.ct.rantu.business.BusinessActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host app's part for the tests: the account-server stand-in (one per test JVM, as the
 * module caches its key), the framework with this module registered, and the host activity.
 */
public final class TestHost {

    private static AccountServer server;

    private TestHost() {
    }

    public static synchronized AccountServer server() {
        if (server == null) {
            server = new AccountServer();
            server.start();
        }
        System.setProperty("maso.server.acount_server", server.baseUrl());
        System.setProperty("com.e.b.hosts", "api.weixin.qq.com=" + server.hostPort());
        return server;
    }

    /** A fresh host: the module's engine starts anew, as in a new process, with the stored data kept. */
    public static BusinessActivity boot() {
        server();
        try {
            Field instance = LoginEngine.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MasoManager.INSTANCE.getInterceptors().clear();
        MasoManager.INSTANCE.updateLoginState(0, "");
        Environment env = env();
        env.init(RuntimeEnvironment.getApplication());
        env.registerController(new LoginController());
        env.registerController(new ShareController());
        new AccountModuleApplication().onCreate();
        return Robolectric.buildActivity(BusinessActivity.class).setup().get();
    }

    public static Environment env() {
        return FrameworkFacade.getInstance().getEnvironment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Fragment topPage(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The login method button on the entrance page whose label is the given string. */
    public static View loginButton(Fragment entrance, int labelRes) {
        ViewGroup buttons = (ViewGroup) entrance.getView().findViewById(R.id.layout_buttons);
        String label = entrance.getString(labelRes);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            TextView text = (TextView) button.findViewById(R.id.tv_login_method_label);
            if (label.contentEquals(text.getText())) {
                return button;
            }
        }
        throw new AssertionError("no login button " + label);
    }

    /** Registers the user module's profile check as the host app has it, answering "complete". */
    public static ProfileCheck registerProfileCheck() {
        ProfileCheck check = new ProfileCheck();
        env().registerController(check);
        return check;
    }

    /** The user module's profile check; keeps what it was asked. */
    @RegisterMessages(messages = {"user_PROFILE_CHECK_SUMMARY"})
    public static class ProfileCheck extends BaseController {
        public Bundle asked;

        @Override
        public void handleMessage(String messageId, Bundle bundle, IResultListener listener) {
            asked = bundle;
            Bundle complete = new Bundle();
            complete.putBoolean("result", true);
            listener.onResult(complete);
        }
    }

    /** Keeps the bundles of every notification with this id. */
    public static List<Bundle> observe(String id) {
        final List<Bundle> received = new ArrayList<>();
        env().registerNotification(id, new IResultListener() {
            @Override
            public void onResult(Bundle result) {
                received.add(result);
            }
        });
        return received;
    }

    /** Keeps the events a provider reports to its login callback. */
    public static class Recorder implements LoginCallback {
        public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onSuccess(LoginInfo info) {
            events.add("success");
        }

        @Override
        public void onFailed(String msg, int errCode) {
            events.add("failed " + errCode + " " + msg);
        }
    }

    /** Keeps what a message or page answered. */
    public static class Answer extends IResultListener {
        public Bundle result;
        public int count;

        @Override
        public void onResult(Bundle result) {
            this.result = result;
            count++;
        }
    }
}
