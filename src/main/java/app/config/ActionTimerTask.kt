/*
 * Runs the given function each time its Timer fires this task.
 */
package app.config

import java.util.TimerTask

class ActionTimerTask(private val action: () -> Unit) : TimerTask() {
    override fun run() = action()
}
