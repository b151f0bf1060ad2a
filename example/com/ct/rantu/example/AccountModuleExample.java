/*
 * Runs the account module end to end inside a Robolectric JUnit test that a plain main method
 * launches. main puts the comma-separated message ids into the system property example.messages,
 * runs the nested Host test with JUnitCore, prints any failure traces and sets the exit code.
 * Host.run starts an AccountServer, points two system properties at it and installs HostMapping.
 * It then initialises the framework environment, registers three controllers, creates the module
 * application and sets up a BusinessActivity before working through the ids. Each id is first sent
 * synchronously; if that gives no answer, it is sent for a result while the main looper is pumped.
 */
package com.ct.rantu.example;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;

import com.ct.rantu.account.AccountModuleApplication;
import com.ct.rantu.account.login.controller.LoginController;
import com.ct.rantu.account.share.controller.ShareController;
import com.ct.rantu.business.BusinessActivity;
import com.ct.rantu.business.modules.user.UserController;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import accountserver.AccountServer;
import accountserver.HostMapping;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host app's part under Robolectric. It starts the account-server stand-in and
 * points the settings at it, registers the module with the framework stand-in, opens the host
 * activity, then sends the messages named on the command line and prints each answer, or the page
 * that a message opened.
 */
public class AccountModuleExample {

    public static void main(String[] args) {
        // The list travels through a system property because JUnitCore creates the test itself and
        // takes no arguments for it; with no command-line argument the four default ids are used.
        System.setProperty("example.messages", args.length > 0 ? args[0]
                : "msg_account_init,msg_account_is_login,msg_account_get_login_info,msg_account_login");
        // RobolectricTestRunner lets the Android classes used by Host run on a plain JVM.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // An exception thrown inside run gives exit code 1; a message printed as "no answer" still
        // counts as success.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void run() throws Exception {
            AccountServer server = new AccountServer();
            server.start();
            // Both properties are set and HostMapping is installed before any controller or module
            // code below is created.
            System.setProperty("maso.server.acount_server", server.baseUrl());
            // HostMapping reads this property and maps the named host to the local server's host
            // and port.
            System.setProperty(HostMapping.HOSTS_PROPERTY, "api.weixin.qq.com=" + server.hostPort());
            HostMapping.install();

            Environment env = FrameworkFacade.getInstance().getEnvironment();
            // Steps run in this order: initialise with the Robolectric application, register the
            // controllers, create the module application, then set up the host activity.
            env.init(RuntimeEnvironment.getApplication());
            env.registerController(new LoginController());
            env.registerController(new ShareController());
            env.registerController(new UserController());
            new AccountModuleApplication().onCreate();
            // setup() takes the activity through its lifecycle to the resumed state, so the loop
            // below has an activity to read pages from.
            Robolectric.buildActivity(BusinessActivity.class).setup();

            for (String id : System.getProperty("example.messages").split(",")) {
                // A non-null bundle is a synchronous answer. On null, the same id is sent a second
                // time below, this time for a result.
                Bundle answer = env.sendMessageSync(id, new Bundle());
                if (answer != null) {
                    System.out.println(id + " -> " + answer);
                    continue;
                }
                // One-element arrays let the anonymous listener store values that the loop reads,
                // because captured locals must be effectively final.
                final Bundle[] async = new Bundle[1];
                final boolean[] answered = new boolean[1];
                env.sendMessageForResult(id, new Bundle(), new IResultListener() {
                    @Override
                    public void onResult(Bundle result) {
                        async[0] = result;
                        answered[0] = true;
                    }
                });
                Fragment page = null;
                // At most 300 rounds of about 10 ms each, so roughly three seconds. The loop stops
                // early once a result has arrived or a fragment sits in the current activity's
                // content view.
                for (int i = 0; i < 300 && !answered[0] && page == null; i++) {
                    // Idling the main looper runs the tasks posted so far, which may deliver the
                    // result or start activities.
                    shadowOf(Looper.getMainLooper()).idle();
                    // Pages opened in a newly started BusinessActivity only appear after that
                    // activity is built here.
                    launchStartedHosts();
                    FragmentActivity current = (FragmentActivity) env.getCurrentActivity();
                    // Only a fragment placed in android.R.id.content counts as an opened page.
                    page = current.getSupportFragmentManager().findFragmentById(android.R.id.content);
                    Thread.sleep(10);
                }
                // A result takes precedence over a page; when neither appears within the rounds,
                // the id is reported without an answer.
                if (answered[0]) {
                    System.out.println(id + " -> " + async[0]);
                } else if (page != null) {
                    System.out.println(id + " -> opened page " + page.getClass().getName());
                } else {
                    System.out.println(id + " -> no answer");
                }
            }
            server.stop();
        }

        /** The system's part: creates the host activities that the module started for its pages. */
        private static void launchStartedHosts() {
            ShadowApplication system = shadowOf(RuntimeEnvironment.getApplication());
            Intent started;
            // Peeking first leaves an intent for any other activity in the queue, and that intent
            // ends the loop. Only BusinessActivity intents are taken.
            while ((started = system.peekNextStartedActivity()) != null && started.getComponent() != null
                    && BusinessActivity.class.getName().equals(started.getComponent().getClassName())) {
                // getNextStartedActivity removes the intent that was just peeked, so each started
                // host is built once, with the intent that started it.
                Robolectric.buildActivity(BusinessActivity.class, system.getNextStartedActivity()).setup();
            }
        }
    }
}
