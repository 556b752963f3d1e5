// Stand-in for Compose UI text-style internals (obfuscated package j3): only the members this app calls.
package j3

/** TextDecoration: [a] bits 1 underline, 2 line-through; [b] None. */
class l(@JvmField val a: Int) {
    companion object {
        @JvmField val b = l(0)
    }
}

/** TextForegroundStyle: a() alpha, b() colour, c() brush (a shader) or null; [a] Unspecified. */
interface n_2 {
    fun a(): Float

    fun b(): Long

    fun c(): android.graphics.Shader?

    companion object {
        @JvmField
        val a: n_2 = object : n_2 {
            override fun a() = Float.NaN

            override fun b() = 16L

            override fun c(): android.graphics.Shader? = null
        }
    }
}

/** A foreground of one packed sRGB colour (ARGB in the high 32 bits). */
class ColorStyle(private val color: Long) : n_2 {
    override fun a() = v1.r_2.d(color)

    override fun b() = color

    override fun c(): android.graphics.Shader? = null
}
