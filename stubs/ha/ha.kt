// Stand-in for R8-merged static helpers (obfuscated package ha): only the members this app calls.
package ha

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.text.font.FontWeight

object a_2 {
    /** listOf(element). */
    @JvmStatic
    fun e0(element: Any?): List<Any?> = listOf(element)

    /** getAndroidTypefaceStyle: bold from W600 up, italic for style 1 (0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC). */
    @JvmStatic
    fun N(weight: FontWeight, style: Int): Int =
        (if (weight >= FontWeight.W600) 1 else 0) or (if (style == 1) 2 else 0)

    /** runOnUiThread: runs [task] now on the main thread, else posts it to the main looper. */
    @JvmStatic
    fun r0(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}
