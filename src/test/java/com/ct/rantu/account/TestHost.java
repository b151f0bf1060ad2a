package com.ct.rantu.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;
import cn.ninegame.maso.base.MasoManager;

import com.ct.rantu.R;
import com.ct.rantu.account.core.LoginCallback;
import com.ct.rantu.account.core.LoginEngine;
import com.ct.rantu.account.core.model.LoginInfo;
import com.ct.rantu.account.login.controller.LoginController;
import com.ct.rantu.account.share.controller.ShareController;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.modules.user.UserController;
import com.ct.rantu.business.modules.user.UserServiceLocator;
import com.ct.rantu.business.modules.user.model.UserModel;
import com.ct.rantu.business.modules.user.pojo.UserDetail;
import com.ct.rantu.user.profile.fragment.ProfileCompleteFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import accountserver.AccountServer;
import accountserver.HostMapping;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host app's part for the tests: the account-server stand-in (one per test JVM, as the
 * module caches its key), the framework with this module registered, and the host activity.
 */
public final class TestHost {

    private static AccountServer server;
    private static final List<ActivityController<BusinessActivity>> hosts = new ArrayList<>();

    private TestHost() {
    }

    /**
     * The server starts once per JVM. The properties and host mapping are set on every call, so
     * each boot points the module at that same server.
     */
    public static synchronized AccountServer server() {
        if (server == null) {
            server = new AccountServer();
            server.start();
        }
        System.setProperty("maso.server.acount_server", server.baseUrl());
        // Sends requests for that host to the local server's host and port.
        System.setProperty(HostMapping.HOSTS_PROPERTY, "api.weixin.qq.com=" + server.hostPort());
        HostMapping.install();
        return server;
    }

    /** A fresh host: the module's engine starts anew, as in a new process, with the stored data kept. */
    public static BusinessActivity boot() {
        server();
        try {
            // Clearing the static field makes the next use build a new engine. This breaks if the
            // field is renamed.
            Field instance = LoginEngine.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Drops interceptors and login state left by an earlier test.
        MasoManager.INSTANCE.getInterceptors().clear();
        MasoManager.INSTANCE.updateLoginState(0, "");
        // A fresh model, so profiles held by earlier tests are gone.
        UserServiceLocator.register(UserModel.class, new UserModel());
        Environment env = env();
        env.init(RuntimeEnvironment.getApplication());
        env.registerController(new LoginController());
        env.registerController(new ShareController());
        env.registerController(new UserController());
        new AccountModuleApplication().onCreate();
        // Forgets earlier hosts and pending starts, so idle launches only what this boot asks for.
        hosts.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return launch(new Intent(RuntimeEnvironment.getApplication(), BusinessActivity.class));
    }

    private static BusinessActivity launch(Intent intent) {
        // setup takes the activity through create, start and resume.
        ActivityController<BusinessActivity> host = Robolectric.buildActivity(BusinessActivity.class, intent).setup();
        hosts.add(host);
        return host.get();
    }

    public static Environment env() {
        return FrameworkFacade.getInstance().getEnvironment();
    }

    /** Runs the main looper and does the system's part: starts the host activities asked for, ends finished ones. */
    public static void idle() {
        // The first idle runs queued work. The last one runs what the launches and destroys below
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
        Intent started;
        // Launches only starts of BusinessActivity. At the first other start, such as the QQ app,
        // the loop stops and leaves that start queued for the test to take.
        while ((started = system.peekNextStartedActivity()) != null && started.getComponent() != null
                && BusinessActivity.class.getName().equals(started.getComponent().getClassName())) {
            launch(system.getNextStartedActivity());
        }
        for (ActivityController<BusinessActivity> host : hosts) {
            // Does what the system would do for finished hosts. Already destroyed hosts are
            // skipped, so none is destroyed twice.
            if (host.get().isFinishing() && !host.get().isDestroyed()) {
                host.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 10000 ms of wall time. fail throws, which ends the loop.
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
                // The short sleep lets background threads make progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The top page of the host activity started last that is not destroyed. */
    public static Fragment topPage() {
        // Newest host first; the page is whatever sits in android.R.id.content.
        for (int i = hosts.size() - 1; i >= 0; i--) {
            BusinessActivity host = hosts.get(i).get();
            if (!host.isDestroyed()) {
                return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
            }
        }
        return null;
    }

    /** The login method button on the entrance page whose label is the given string. */
    public static View loginButton(Fragment entrance, int labelRes) {
        ViewGroup buttons = (ViewGroup) entrance.getView().findViewById(R.id.layout_buttons);
        String label = entrance.getString(labelRes);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            TextView text = (TextView) button.findViewById(R.id.tv_login_method_label);
            // contentEquals also matches styled text. A missing label throws instead of returning
            // null.
            if (label.contentEquals(text.getText())) {
                return button;
            }
        }
        throw new AssertionError("no login button " + label);
    }

    /** The user module holds a profile for this user, so its login needs no completion page. */
    public static void holdProfile(long uid) {
        ((UserModel) UserServiceLocator.get(UserModel.class)).putUserDetail(new UserDetail(uid, "rt" + uid));
    }

    /** Fills in and confirms the user module's profile-completion page when it opens. */
    public static void completeProfile(String name) {
        // Profile creation is asynchronous, so this waits up to ten seconds for the page.
        waitFor("profile completion page", () -> topPage() instanceof ProfileCompleteFragment);
        // The page's own view sits inside the frame that the support library wraps it in.
        ViewGroup page = (ViewGroup) ((ViewGroup) topPage().getView()).getChildAt(0);
        ((EditText) page.getChildAt(0)).setText(name);
        // Relies on the page's child order: the name field first, the confirm button second.
        page.getChildAt(1).performClick();
        idle();
    }

    /** Keeps the bundles of every notification with this id. */
    public static List<Bundle> observe(String id) {
        // The list fills as notifications arrive. Read it after idle or waitFor.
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
        /**
         * Synchronized so the test thread can poll it while callbacks add to it.
         */
        public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void onCancelled() {
            events.add("start");
        }

        @Override
        public void onSuccess(LoginInfo info) {
            events.add("success");
        }

        @Override
        public void onFailed(String msg, int errCode) {
            // Recorded as "failed <code> <msg>", for example "failed -102 " followed by the token
            // error text.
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
            // count tells how many answers came; result keeps only the last.
            count++;
        }
    }
}
