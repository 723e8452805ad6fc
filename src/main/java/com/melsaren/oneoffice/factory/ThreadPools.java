/*
 * Holds two process-wide ManagedThreadPool instances, each created on first request under a
 * class-level lock and then reused.
 */
package com.melsaren.oneoffice.factory;

public class ThreadPools {

    static ManagedThreadPool largePool;
    static ManagedThreadPool smallPool;

    public static ManagedThreadPool getSmallPool() {
        if (smallPool == null) {
            synchronized (ThreadPools.class) {
                if (smallPool == null) {
                    // 3 core threads, 3 maximum threads, and 5 * 1000 = 5000 ms keep-alive, since
                    // ManagedThreadPool reads the time in milliseconds.
                    smallPool = new ManagedThreadPool(3, 3, 5 * 1000);
                }
            }
        }
        return smallPool;
    }

    public static ManagedThreadPool getLargePool() {
        if (largePool == null) {
            synchronized (ThreadPools.class) {
                if (largePool == null) {
                    // The same shape as the small pool but with 5 threads, also with a 5000 ms
                    // keep-alive.
                    largePool = new ManagedThreadPool(5, 5, 5 * 1000);
                }
            }
        }
        return largePool;
    }
}
