// Stand-in for Compose material internals (obfuscated package m3): only the members this app calls.
package m3

/** Sheet state (passed along only). */
open class j_2

/** Density: H = px to dp, l0 = dp to px (rounded; infinite = Int.MAX_VALUE). */
interface c_2 {
    val density: Float

    fun H(px: Int): Float = px / density

    fun l0(dp: Float): Int {
        val px = dp * density
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }
}

/** Dp box: [q] the value; b = equal as floats (Float.compare). */
class f_2(@JvmField val q: Float) {
    companion object {
        @JvmStatic
        fun b(a: Float, b: Float): Boolean = java.lang.Float.compare(a, b) == 0
    }
}

/** IntSize box: [a] width shl 32 or height. */
class l(@JvmField val a: Long)
