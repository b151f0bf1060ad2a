/*
 * Runs tasks, optionally followed by a callback, or runs a task on the UI thread.
 */
package com.ct.rantu.account.core.config;

public interface ITaskExecutor {
    void execute(Runnable task);

    void execute(Runnable task, Runnable callback);

    void executeOnUI(Runnable task);
}
