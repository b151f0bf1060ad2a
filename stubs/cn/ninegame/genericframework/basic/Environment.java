// Stand-in for the host framework's environment: routes messages to controllers and shows pages in the current activity or a new one.
package cn.ninegame.genericframework.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import cn.ninegame.genericframework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages and pages are handled on the main looper: directly when the caller is on it, else
 * posted. A message goes to the controller registered last for its id; a notification goes to
 * every controller and observer registered for its id; an id nobody registered gets no answer.
 */
public class Environment {
    private static final String TAG = "Environment";
    /** Extra of a host activity started for a new page: the key of the page in newPages. */
    private static final String EXTRA_PAGE = "genericframework.page";

    private final Map<String, List<BaseController>> controllers = new ConcurrentHashMap<>();
    private final Map<String, List<IResultListener>> observers = new ConcurrentHashMap<>();
    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final ActivityTracker tracker = new ActivityTracker();
    private final Map<Integer, BaseFragment> newPages = new ConcurrentHashMap<>();
    private int lastPageKey;
    private Application application;

    Environment() {
    }

    /** Called once by the host: starts tracking its activities and clears earlier registrations. */
    public void init(Application app) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(tracker);
        }
        application = app;
        controllers.clear();
        observers.clear();
        activities.clear();
        newPages.clear();
        app.registerActivityLifecycleCallbacks(tracker);
    }

    public Context getApplicationContext() {
        return application;
    }

    /** The activity created or resumed last that is not destroyed yet; null when there is none. */
    public Activity getCurrentActivity() {
        int size = activities.size();
        return size > 0 ? activities.get(size - 1) : null;
    }

    /** Inits the controller and registers it for the ids in its @RegisterMessages. */
    public void registerController(BaseController controller) {
        controller.init(new ControllerConfig());
        RegisterMessages ids = controller.getClass().getAnnotation(RegisterMessages.class);
        if (ids != null) {
            for (String id : ids.messages()) {
                listFor(controllers, id).add(controller);
            }
        }
    }

    public void registerNotification(String id, IResultListener observer) {
        listFor(observers, id).add(observer);
    }

    public void sendMessage(String id) {
        sendMessageForResult(id, null, null);
    }

    public void sendMessage(String id, Bundle bundle) {
        sendMessageForResult(id, bundle, null);
    }

    public void sendMessageForResult(final String id, final Bundle bundle, final IResultListener listener) {
        final BaseController controller = controllerFor(id);
        if (controller == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                controller.handleMessage(id, bundle, listener);
            }
        });
    }

    /** Runs on the caller's thread; null when no controller registered the id. */
    public Bundle sendMessageSync(String id, Bundle bundle) {
        BaseController controller = controllerFor(id);
        return controller != null ? controller.handleMessageSync(id, bundle) : null;
    }

    public void sendNotification(Notification notification) {
        sendNotification(notification.messageId, notification.bundleData);
    }

    public void sendNotification(final String id, final Bundle bundle) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (BaseController controller : listFor(controllers, id)) {
                    controller.handleMessage(id, bundle, null);
                }
                for (IResultListener observer : listFor(observers, id)) {
                    observer.onResult(bundle);
                }
            }
        });
    }

    public void startFragment(String className, Bundle args) {
        startFragment(className, args, null, false, 0);
    }

    public void startFragmentForResult(String className, Bundle args, IResultListener listener) {
        startFragment(className, args, listener, false, 0);
    }

    /**
     * Makes a new page (a BaseFragment). With forceNew it opens in a new host activity of the class
     * the page names, which finishes when the page pops; else it is added to the current
     * FragmentActivity. Once the page is destroyed the listener, if any, gets the bundle the page
     * set with setResultBundle (null if none). flags are not used.
     */
    public void startFragment(final String className, final Bundle args, final IResultListener listener,
                              final boolean forceNew, int flags) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = Fragment.instantiate(application, className, args != null ? args : new Bundle());
                BaseFragment page = (BaseFragment) fragment;
                page.setResultListener(listener);
                if (forceNew) {
                    // The page waits until the system has created its activity (see ActivityTracker).
                    page.setOwnsActivity(true);
                    newPages.put(++lastPageKey, page);
                    application.startActivity(new Intent(application, page.getHostActivityClass())
                            .putExtra(EXTRA_PAGE, lastPageKey).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                FragmentActivity host = currentFragmentActivity();
                if (host == null) {
                    Log.w(TAG, "no FragmentActivity to show " + className);
                    return;
                }
                addPage(host, page);
            }
        });
    }

    private static void addPage(FragmentActivity host, BaseFragment page) {
        FragmentManager manager = host.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, page).commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    private FragmentActivity currentFragmentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                return (FragmentActivity) activity;
            }
        }
        return null;
    }

    private BaseController controllerFor(String id) {
        List<BaseController> list = listFor(controllers, id);
        int size = list.size();
        return size > 0 ? list.get(size - 1) : null;
    }

    private static <T> List<T> listFor(Map<String, List<T>> map, String id) {
        List<T> list = map.get(id);
        if (list == null) {
            map.putIfAbsent(id, new CopyOnWriteArrayList<T>());
            list = map.get(id);
        }
        return list;
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /** Keeps the live activities in order of last creation or resume. */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
            BaseFragment page = newPages.remove(activity.getIntent().getIntExtra(EXTRA_PAGE, 0));
            if (page != null) {
                addPage((FragmentActivity) activity, page);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        private void moveToTop(Activity activity) {
            activities.remove(activity);
            activities.add(activity);
        }
    }
}
