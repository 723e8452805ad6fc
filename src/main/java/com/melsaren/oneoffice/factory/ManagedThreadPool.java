/*
 * Wraps a lazily built ThreadPoolExecutor that uses the stored core size, maximum size and
 * keep-alive time. Every public method first calls ensureExecutor, which builds a new executor
 * when none exists or when the current one is shut down or terminating. Because of this, callers
 * never need to create or restart the pool themselves.
 */
package com.melsaren.oneoffice.factory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ManagedThreadPool {

    private int corePoolSize;
    private int maximumPoolSize;
    private long keepAliveTime;
    /**
     * Marked volatile so the unlocked first check in ensureExecutor sees a fully built executor
     * published by another thread.
     */
    volatile ThreadPoolExecutor executor;

    public ManagedThreadPool(int coreSize, int maximumPoolSize, long keepAliveTime) {
        super();
        this.maximumPoolSize = maximumPoolSize;
        this.corePoolSize = coreSize;
        this.keepAliveTime = keepAliveTime;
    }

    private void ensureExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminating()) {
            // The stored keepAliveTime is read as milliseconds.
            TimeUnit keepAliveTimeUnit = TimeUnit.MILLISECONDS;
            // An unbounded queue, so once the core threads are busy, new tasks wait in the queue
            // rather than being refused.
            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            // Any task that is refused is dropped silently rather than raising an exception.
            RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
            // The lock is the class object, so creation is serialised across every
            // ManagedThreadPool instance. The second check stops two threads that both passed the
            // first check from each building an executor.
            synchronized (ManagedThreadPool.class) {
                if (executor == null || executor.isShutdown()
                        || executor.isTerminating()) {
                    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                            keepAliveTime, keepAliveTimeUnit, workQueue,
                            threadFactory, handler);
                }
            }
        }
    }

    public void execute(Runnable command) {
        ensureExecutor();
        executor.execute(command);
    }

    public void remove(Runnable command) {
        ensureExecutor();
        // ThreadPoolExecutor.remove only takes out tasks still waiting in the queue. A task that
        // is already running is unaffected.
        executor.remove(command);
    }

    public Future<?> submit(Runnable command) {
        ensureExecutor();
        // Any exception thrown by the task is captured in the returned Future instead of reaching
        // the worker thread.
        return executor.submit(command);
    }
}
