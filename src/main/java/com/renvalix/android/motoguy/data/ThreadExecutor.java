package com.renvalix.android.motoguy.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks off the calling thread. Each instance keeps its own pool; idle threads end after a
 * minute, and being daemon threads they never keep the process alive.
 */
public class ThreadExecutor {

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ThreadExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Returns at once; the task runs later on a pool thread, so it must not touch views.
     */
    public void executeTask(Runnable task) {
        executor.execute(task);
    }
}
