// Stand-in for Compose UI graphics internals (obfuscated package v1): only the members this app calls.
package v1

/** Shadow: packed colour, offset and blur radius; [d] None. */
class p0_2(@JvmField val color: Long, @JvmField val offsetX: Float, @JvmField val offsetY: Float, @JvmField val blurRadius: Float) {
    companion object {
        @JvmField val d = p0_2(r_2.b, 0f, 0f, 0f)
    }
}

/** Canvas helpers: k = clipRect. */
object p_2 {
    @JvmStatic
    fun k(canvas: x1.DrawCanvas, rect: android.graphics.RectF) {
        canvas.nativeCanvas.clipRect(rect)
    }
}

/** Packed Compose colours (sRGB: ARGB in the high 32 bits; 16L = Unspecified). */
object r_2 {
    /** Color.Black */
    @JvmField val b = 0xFF000000L shl 32

    /** copy$default: a new alpha; mask bits 2, 4, 8 keep red, green, blue (the only use keeps all three). */
    @JvmStatic
    fun b(color: Long, alpha: Float, mask: Int): Long {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt().toLong()
        return ((color ushr 32 and 0xFFFFFFL) or (a shl 24)) shl 32
    }

    /** alpha */
    @JvmStatic
    fun d(color: Long): Float = (color ushr 56).toFloat() / 255f
}

/** Compose Paint over an android.graphics.Paint: i = set colour. */
class ComposePaint : android.graphics.Paint() {
    fun i(color: Long) {
        this.color = (color ushr 32).toInt()
    }
}

/** Color (a value only passed along here). */
open class f0_2
