package app.net

import app.task.NamedRunnable
import java.io.IOException
import kotlin.jvm.internal.Ref

class SettingsTask(
    name: String,
    @JvmField val reader: Connection.Reader,
    @JvmField val settings: Settings
) : NamedRunnable(name, true) {
    @JvmField
    val replaceSettings = false

    override fun execute(): Long {
        // The writer lock keeps the acknowledgement in order with other frames
        val connection = reader.connection
        var streams: Array<Stream>? = null
        val newPeerSettings = Ref.ObjectRef<Settings>()
        var delta: Long = 0
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldPeerSettings = connection.peerSettings
                // Merge the received settings into the current ones unless they replace them
                if (!replaceSettings) {
                    newPeerSettings.element = Settings().apply {
                        merge(oldPeerSettings)
                        merge(settings)
                    }
                } else {
                    newPeerSettings.element = settings
                }
                // For example, if the old window size is 65535 and the new one is 131070, the
                // delta is 65535 and each stream can send that much more. A shrinking window gives
                // a negative delta.
                delta = newPeerSettings.element.windowSize.toLong() - oldPeerSettings.windowSize
                if (delta != 0L && !connection.streams.isEmpty()) {
                    // The streams are copied while the connection lock is held, so the loop below
                    // runs without it. No copy is taken when the size is unchanged.
                    streams = connection.streams.values.toTypedArray()
                }
                connection.peerSettings = newPeerSettings.element
                // Report the new settings from the connection's task queue
                connection.taskQueue.schedule(
                    ReplaceSettingsTask(
                        " onSettings" + connection.connectionName,
                        connection, newPeerSettings
                    ), 0
                )
            }
            // Apply and acknowledge the settings
            try {
                connection.writer.applyAndAckSettings(newPeerSettings.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        // Move each stream's write window by the change in window size
        val changedStreams = streams
        if (changedStreams != null) {
            for (stream in changedStreams) {
                // Each stream is locked on its own, outside the writer and connection locks.
                synchronized(stream) {
                    stream.bytesLeftInWriteWindow += delta
                    // Only a larger window can wake writers that are waiting for room.
                    if (delta > 0) (stream as Object).notifyAll()
                }
            }
        }
        return -1
    }
}
