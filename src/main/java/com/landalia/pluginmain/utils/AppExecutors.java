/*
 * Supplies shared, lazily created executors: a one-thread pool for disk work, a 32-thread pool for
 * network work, and an executor that posts to the Android main thread. Each getter uses
 * double-checked locking on the class. The volatile fields ensure that a thread seeing a non-null
 * field also sees a fully built executor. The shown code never shuts the pools down.
 */
package com.landalia.pluginmain.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static volatile Executor diskIO;
    private static volatile Executor networkIO;

    /**
     * Typed as MainThreadExecutor rather than Executor so callers of mainThread() can reach the
     * delayed execute overload.
     */
    private static volatile MainThreadExecutor mainThread;

    /**
     * Fixed sizes: one thread for disk work, so disk tasks run in the order they were queued, and
     * 32 for network work.
     */
    private static final int DISK_WORK_IO_COUNT = 1;
    private static final int NET_WORK_IO_COUNT = 32;

    /**
     * 磁盘读写任务线程池
     */
    public static Executor diskIO() {
        if (diskIO == null) {
            synchronized (AppExecutors.class) {
                if (diskIO == null) {
                    diskIO = Executors.newFixedThreadPool(DISK_WORK_IO_COUNT);
                }
            }
        }
        return diskIO;
    }

    /**
     * 网络IO操作线程池
     */
    public static Executor networkIO() {
        if (networkIO == null) {
            synchronized (AppExecutors.class) {
                if (networkIO == null) {
                    networkIO = Executors.newFixedThreadPool(NET_WORK_IO_COUNT);
                }
            }
        }
        return networkIO;
    }

    /**
     * 主线程
     */
    public static MainThreadExecutor mainThread() {
        if (mainThread == null) {
            synchronized (AppExecutors.class) {
                if (mainThread == null) {
                    mainThread = new MainThreadExecutor();
                }
            }
        }
        return mainThread;
    }

    /**
     * Runs commands on the main looper's thread in posting order; the two-argument overload
     * schedules them after delayMillis through postDelayed.
     */
    public static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {

            mainThreadHandler.post(command);
        }

        public void execute(Runnable command, long delayMillis) {
            mainThreadHandler.postDelayed(command, delayMillis);
        }
    }
}
