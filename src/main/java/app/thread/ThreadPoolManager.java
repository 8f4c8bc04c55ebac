/*
 * Process-wide set of executors: a single background thread, a fixed pool of three threads, a
 * scheduled pool with five core threads, and a main-thread executor that posts to the Android main
 * looper. The remaining fields are aliases. ioExecutor, workExecutor and executor all point at the
 * fixed pool, and recorderThread points at the single thread. Work sent through any of these
 * aliases therefore competes for the same threads. getInstance builds the whole set once, using
 * double-checked locking on LOCK with a volatile instance field.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager {

    public final Executor singleExecutor;
    public final Executor fixedExecutor;
    public final Executor mainExecutor;
    /**
     * The names callers use for these pools: file, list and save work on the fixed pool, the
     * recogniser's token request on the single thread, and delayed saves on the scheduled pool.
     */
    public Executor ioExecutor;
    public Executor workExecutor;
    public Executor executor;
    public Executor recorderThread;
    public Executor scheduledExecutor;
    public static volatile ThreadPoolManager instance;
    public static Object LOCK = new Object();

    public ThreadPoolManager() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        mainExecutor = new MainThreadExecutor();
        //第一个参数为核心线程数

        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(
                5,
                new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
        // The field is typed as Executor, so only plain execute is visible through it. Using the
        // schedule methods needs the ScheduledThreadPoolExecutor type.
        scheduledExecutor = executor;
        ioExecutor = fixedExecutor;
        workExecutor = fixedExecutor;
        this.executor = fixedExecutor;
        recorderThread = singleExecutor;
    }


    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public Executor getFixedExecutor() {
        return fixedExecutor;
    }


    /**
     * Posts each command to the main looper, so it runs later on the main thread and never inline,
     * even when execute is called from the main thread.
     */
    private static class MainThreadExecutor implements Executor {
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    class NamedThreadFactory implements ThreadFactory {

        public final String name;
        /**
         * Counts the threads made by this factory, so names run fixed-1-Thread, fixed-2-Thread and
         * so on, separately for each pool.
         */
        public int count = 0;

        public NamedThreadFactory(String n) {
            name = n;
        }

        @Override
        public Thread newThread(Runnable r) {
            count++;
            return new Thread(r, name + "-" + count + "-" + "Thread");

        }
    }
}
