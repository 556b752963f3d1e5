package app.util

/** Trace section labels: android.os.Trace rejects labels over 127 characters. */
object TraceNames {
    @JvmStatic
    fun sectionName(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
