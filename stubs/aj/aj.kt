// Stand-in for Compose UI geometry helpers (obfuscated package aj): only the members this app calls.
package aj

import android.graphics.RectF

object a_2 {
    /** Rect(offset, size): offset and size pack x/width (high 32 bits) and y/height (low 32 bits) as float bits. */
    @JvmStatic
    fun N(offset: Long, size: Long): RectF {
        val left = Float.fromBits((offset ushr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return RectF(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
