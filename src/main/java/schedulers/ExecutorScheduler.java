/*
 * Holds a Runnable that, when run, cancels a Future and interrupts its thread if the task is
 * already running.
 */
package schedulers;

import java.util.concurrent.Future;

public final class ExecutorScheduler {

    public static final class ExecutorWorker {

        /**
         * Cancels a scheduled task when run.
         */
        public static final class DisposeTask implements Runnable {
            public final Future<?> future;

            public DisposeTask(Future<?> future) {
                this.future = future;
            }

            @Override
            public void run() {
                // true allows interrupting a running task; a future that is already done or
                // cancelled is left unchanged.
                future.cancel(true);
            }
        }
    }
}
