// Stand-in for the host framework's page base: a support Fragment that the framework shows and whose result it hands back.
package cn.ninegame.genericframework.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.ninegame.genericframework.basic.Environment;
import cn.ninegame.genericframework.basic.FrameworkFacade;
import cn.ninegame.genericframework.basic.IResultListener;

public class BaseFragment extends android.support.v4.app.Fragment {
    private Bundle resultBundle;
    private Bundle emptyArguments;
    private IResultListener resultListener;
    private boolean ownsActivity;

    /** Framework use: the listener that gets the result once this page is destroyed. */
    public void setResultListener(IResultListener listener) {
        resultListener = listener;
    }

    /** Framework use: the page was opened in a host activity of its own, which finishes when it pops. */
    public void setOwnsActivity(boolean ownsActivity) {
        this.ownsActivity = ownsActivity;
    }

    /** The host activity class a page opened as a new page starts in. */
    public Class getHostActivityClass() {
        return null;
    }

    public void setResultBundle(Bundle bundle) {
        resultBundle = bundle;
    }

    /** The page's arguments; an empty bundle when it has none. */
    public Bundle getBundleArguments() {
        Bundle args = getArguments();
        if (args != null) {
            return args;
        }
        if (emptyArguments == null) {
            emptyArguments = new Bundle();
        }
        return emptyArguments;
    }

    public Environment getEnvironment() {
        return FrameworkFacade.getInstance().getEnvironment();
    }

    /** Removes this page from its activity. */
    public void popFragment() {
        FragmentActivity activity = getActivity();
        if (activity == null || !isAdded() || isRemoving()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
        manager.executePendingTransactions();
        if (ownsActivity) {
            activity.finish();
        }
    }

    /** Back key while this page is on top; true when handled. */
    public boolean onBackPressed() {
        popFragment();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final IResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) {
            // Posted, so a result set later in the subclass's onDestroy is delivered too.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(resultBundle);
                }
            });
        }
    }
}
