/*
 * FragmentActivity that keeps its own list of attached BaseFragment pages. It uses the list to
 * route back presses to the newest live page and to forward activity results to SimpleFragment
 * pages. pages() filters the list by each fragment's current state and prunes detached entries,
 * and both callbacks go through it.
 */
package com.ct.rantu.business;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.ninegame.genericframework.ui.BaseFragment;

import com.ct.rantu.platformadapter.gundam.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Host activity of the pages: back goes to the top page, activity results to every page.
 */
public class BusinessActivity extends FragmentActivity {

    /** Pages in the order they were attached; removed pages are skipped by {@link #pages()}. */
    private final List<BaseFragment> attached = new ArrayList<>();

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BaseFragment) {
            // Removing before adding moves a reattached page to the end, so it is never listed
            // twice and its position reflects its latest attach.
            attached.remove(fragment);
            attached.add((BaseFragment) fragment);
        }
    }

    @Override
    public void onBackPressed() {
        List<BaseFragment> pages = pages();
        // The activity finishes when there is no live page or when the top page does not consume
        // the back press.
        if (pages.isEmpty() || !pages.get(pages.size() - 1).onBackPressed()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseFragment page : pages()) {
            if (page instanceof SimpleFragment) {
                ((SimpleFragment) page).onHostActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void doFinish() {
        finish();
    }

    private List<BaseFragment> pages() {
        List<BaseFragment> pages = new ArrayList<>();
        // Iterates over a copy because the loop removes entries from attached.
        for (BaseFragment page : new ArrayList<>(attached)) {
            // A page that is still removing is skipped but kept; it is dropped once it is no
            // longer added.
            if (page.isAdded() && !page.isRemoving()) {
                pages.add(page);
            } else if (!page.isAdded()) {
                attached.remove(page);
            }
        }
        return pages;
    }
}
