/*
 * Disposable that runs its held task on dispose; a null reference means disposed.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import schedulers.ExecutorScheduler;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(ExecutorScheduler.ExecutorWorker.DisposeTask task) {
        super(task);
    }

    @Override
    public void dispose() {
        if (get() != null) {
            // getAndSet lets only one caller receive the task, so concurrent dispose calls run it
            // at most once; the get check above skips the write once cleared.
            Runnable r = getAndSet(null);
            if (r != null) {
                r.run();
            }
        }
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
