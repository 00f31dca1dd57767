/*
 * Hands each task to one shared cached thread pool, which reuses idle threads and creates new ones
 * when none is free.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the caller's thread.
 */
public final class TaskExecutor {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        pool.execute(task);
    }
}
