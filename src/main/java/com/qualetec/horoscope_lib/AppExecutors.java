/*
 * Shares one set of three executors across the app. Disk work runs on a single thread, one task at
 * a time in submission order. Network work runs on a pool of three threads. The third executor
 * posts tasks to the main thread's Handler. getInstance creates the set lazily, under the class
 * lock.
 */
package com.qualetec.horoscope_lib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors for disk work, network work and the main thread. */
public class AppExecutors {

    private static AppExecutors instance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the task on the main looper, so it runs later even when execute is
            // called from the main thread.
            handler.post(command);
        }
    };

    public static synchronized AppExecutors getInstance() {
        if (instance == null) instance = new AppExecutors();
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
