package app.net

/**
 * HTTP/2 settings: values by identifier, with a bit set for each one present.
 */
class Settings {
    private var set = 0
    private val values = IntArray(COUNT)

    val windowSize: Int
        get() = if (isSet(INITIAL_WINDOW_SIZE)) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    /**
     * Each id owns bit 1 shl id. For example, MAX_FRAME_SIZE 5 is bit 32.
     */
    fun isSet(id: Int): Boolean = set and (1 shl id) != 0

    /**
     * An unset id reads 0, so check isSet first. An id of COUNT or more throws.
     */
    operator fun get(id: Int): Int = values[id]

    operator fun set(id: Int, value: Int): Settings = apply {
        // Ids outside 0 to 9 are ignored: no bit is set and no value is stored.
        if (id in 0 until COUNT) {
            set = set or (1 shl id)
            values[id] = value
        }
    }

    /** Writes every value set in [other] over this one. */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) set(i, other[i])
        }
    }

    companion object {
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
        const val MAX_FRAME_SIZE = 5
        const val INITIAL_WINDOW_SIZE = 7
        const val COUNT = 10
    }
}
