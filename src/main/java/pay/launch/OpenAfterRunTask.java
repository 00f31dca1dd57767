/*
 * Runs a pay task and then opens a ConditionVariable, so a thread blocked on it resumes once the
 * task ends.
 */
package pay.launch;

import android.os.ConditionVariable;

import config.PayConfigManager;

public final class OpenAfterRunTask implements Runnable{
    public final ConditionVariable cv;
    public final Runnable task;
    public OpenAfterRunTask(PayConfigManager.PayTaskRunnable task, ConditionVariable cv){
        this.task = task;
        this.cv = cv;
    }
    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // Opening the ConditionVariable in finally releases the waiter even when the task
            // throws.
            cv.open();
        }
    }
}
