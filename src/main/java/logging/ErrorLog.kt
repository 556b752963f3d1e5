package logging

import android.util.Log

/** Records failures that are handled without being thrown; the last one stays readable. */
object ErrorLog {
    @Volatile
    @JvmStatic
    var last: Throwable? = null
        private set

    @JvmStatic
    fun record(error: Throwable) {
        last = error
        Log.e("ErrorLog", error.toString(), error)
    }
}
