package app.task

/**
 * A named unit of work for a [TaskQueue]. [execute] returns the delay in nanoseconds before it
 * should run again, or -1 to run no more.
 */
abstract class NamedRunnable(
    @JvmField val name: String,
    @JvmField val cancelable: Boolean
) {
    /**
     * Only exactly -1 stops the task. Any other negative value reschedules it with no delay.
     */
    abstract fun execute(): Long
}
