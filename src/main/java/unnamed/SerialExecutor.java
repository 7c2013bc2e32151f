/*
 * Runs submitted tasks one at a time, in submission order, on a static thread pool shared by every
 * instance. execute wraps each task so that when it ends, even by throwing, scheduleNext starts
 * the next wrapper from mTasks. mActive holds the wrapper last handed to the pool and is null when
 * the queue has run dry, which is when execute starts the chain.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutor implements Executor {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors there are 5 core threads and at most 9 threads, and at most 128 tasks
     * queue for the pool.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + count.getAndIncrement());
        }
    };

    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        // Threads above the core count exit after 1 idle second.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);
    }

    public final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();

    public Runnable mActive;

    /**
     * Synchronized together with execute, so mActive and mTasks change under the same lock.
     */
    public synchronized void scheduleNext() {
        if ((mActive = mTasks.poll()) != null) {
            THREAD_POOL_EXECUTOR.execute(mActive);
        }
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        mTasks.offer(new Runnable() {
            @Override
            public void run() {

                try {
                    runnable.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (mActive == null) {
            scheduleNext();
        }
    }
}
