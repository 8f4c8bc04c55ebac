/*
 * Keeps one ThreadPool per category name and creates it on first request. Work submitted under the
 * same name therefore runs one task at a time.
 */
package app.thread;

import java.util.HashMap;
import java.util.Map;

public class ExecutorPools {
    private final static Object object = new Object();
    public static String singlePoolNameKey = "mSinglePoolName";
    public static Map<String, ThreadPool> pools = new HashMap<String, ThreadPool>();


    public static Object lock = new Object();

    public static ThreadPool getPool(String category) {
        synchronized (lock) {
            ThreadPool pool = pools.get(category);
            if (null == pool) {
                // Each new pool has one core thread, one max thread and a 5 ms keep-alive.
                pool = new ThreadPool(1, 1, 5);
                pools.put(category, pool);
            }
            return pool;
        }
    }

}
