package app.net

import app.task.TaskQueue
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream

/**
 * The HTTP/2 connection state that a peer's SETTINGS frame changes.
 */
class Connection(
    @JvmField val connectionName: String,
    @JvmField val writer: Writer,
    @JvmField val taskQueue: TaskQueue,
    @JvmField val listener: Listener
) {
    /**
     * These defaults, 65535 for the window and 16384 for the frame size, apply until the peer's
     * SETTINGS arrive.
     */
    @JvmField var peerSettings = Settings().set(Settings.INITIAL_WINDOW_SIZE, Settings.DEFAULT_INITIAL_WINDOW_SIZE)
        .set(Settings.MAX_FRAME_SIZE, 16384)
    /**
     * LinkedHashMap keeps the streams in insertion order during iteration.
     */
    @JvmField val streams: MutableMap<Int, Stream> = LinkedHashMap()

    fun failConnection(e: IOException) {
        try {
            // A failure while closing is swallowed.
            writer.close()
        } catch (ignored: IOException) {
        }
    }

    inner class Reader {
        val connection: Connection get() = this@Connection
    }

    fun interface Listener {
        fun onSettings(connection: Connection, settings: Settings)
    }

    /** Writes frames to the peer. */
    class Writer(private val sink: OutputStream) : Closeable {
        /**
         * 16384 stays the frame size until a peer SETTINGS frame sets MAX_FRAME_SIZE.
         */
        @JvmField var maxFrameSize = 16384

        /** Takes the peer's frame size and acknowledges its settings with an empty SETTINGS ACK frame. */
        @Synchronized
        fun applyAndAckSettings(peerSettings: Settings) {
            // The size changes only when the peer set it. Otherwise the earlier value is kept.
            if (peerSettings.isSet(Settings.MAX_FRAME_SIZE)) maxFrameSize = peerSettings[Settings.MAX_FRAME_SIZE]
            // length 0, type SETTINGS (4), flags ACK (1), stream 0
            sink.write(byteArrayOf(0, 0, 0, 4, 1, 0, 0, 0, 0))
            sink.flush()
        }

        /**
         * This is synchronized with the ACK write, so close never runs in the middle of writing a
         * frame.
         */
        @Synchronized
        override fun close() = sink.close()
    }
}
