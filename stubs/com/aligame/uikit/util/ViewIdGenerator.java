// Stand-in for the UI kit's view id helper: a fresh view id that clashes with no other.
package com.aligame.uikit.util;

import android.view.View;

public class ViewIdGenerator {
    public static int generate() {
        return View.generateViewId();
    }
}
