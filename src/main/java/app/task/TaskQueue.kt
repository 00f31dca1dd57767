package app.task

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs tasks on an executor after a delay, rescheduling those that ask for it.
 */
class TaskQueue(private val executor: ScheduledExecutorService) {
    fun schedule(task: NamedRunnable, delayNanos: Long) {
        // Each run schedules its own next run, so a task never overlaps its previous run.
        executor.schedule({
            val next = task.execute()
            if (next != -1L) schedule(task, next)
        }, delayNanos, TimeUnit.NANOSECONDS)
    }
}
