/*
 * Records a stat event with action, category, label, success flag and optional extra strings.
 */
package com.ct.rantu.account.core.config;

public interface IStatExecutor {
    void stat(String action, String category, String label, boolean success, String... extras);
}
