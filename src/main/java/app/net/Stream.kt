/*
 * Per-stream state: its id and the bytes it may still write.
 */
package app.net

class Stream(@JvmField val id: Int, @JvmField var bytesLeftInWriteWindow: Long)
