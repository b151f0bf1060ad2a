// Stand-in for the common library's statistics entry point: starts an event for a page.
package com.baymax.commonlibrary.util.stat;

public class Stat {
    public static StatEvent create(String page) {
        return new StatEvent(page);
    }
}
