package app.net

import app.task.NamedRunnable
import kotlin.jvm.internal.Ref

/** Tells the connection's listener of the peer's new settings. */
class ReplaceSettingsTask(
    name: String,
    private val connection: Connection,
    private val settings: Ref.ObjectRef<Settings>
) : NamedRunnable(name, true) {
    override fun execute(): Long {
        connection.listener.onSettings(connection, settings.element)
        // -1 tells TaskQueue not to run this again, so each settings change reaches the listener
        // once.
        return -1
    }
}
