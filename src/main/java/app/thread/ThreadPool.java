/*
 * Wraps a ThreadPoolExecutor that is built lazily on the first execute call. It is rebuilt
 * whenever the previous one has been shut down.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    //线程池
    public ThreadPoolExecutor mPool;
    public int coreSize;
    public int maxSize;
    public long keepAliveMillis;

    public ThreadPool(int coreSize, int maxSize, long keepAliveMillis) {
        this.coreSize = coreSize;
        this.maxSize = maxSize;
        this.keepAliveMillis = keepAliveMillis;

    }

    /**
     * Synchronized so two callers cannot both build an executor at once. A null runnable is
     * ignored.
     */
    public synchronized void execute(Runnable runnable) {
        if (null == runnable) {
            return;
        }
        if (mPool == null || mPool.isShutdown()) {
            // The queue is unbounded, so no thread beyond coreSize is ever started. AbortPolicy
            // rejects a task only once this executor has been shut down.
            mPool = new ThreadPoolExecutor(coreSize, maxSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy());
        }
        mPool.execute(runnable);
    }
}
