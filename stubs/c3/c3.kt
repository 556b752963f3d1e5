// Stand-in for Compose ui-text font resolution internals (obfuscated package c3): only the members this app calls.
package c3

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/** PlatformTypefaces. */
interface y_2

/** TypefaceRequest: [a] family, [b] weight, [c] style (1 = italic), [d] font synthesis. */
data class d0_2(@JvmField val a: Any?, @JvmField val b: FontWeight, @JvmField val c: Int, @JvmField val d: Int)

/** Font of weight [b] (normal style). */
class z_2(@JvmField val b: FontWeight)

/** FontListFontFamily: [s] its fonts. */
class m_2(@JvmField val s: List<*>)

/** DefaultFontFamily. */
class g_2

/** GenericFontFamily. */
class v_2

/** LoadedFontFamily: [s] its typeface. */
class w_2(@JvmField val s: AndroidTypeface)

/** AndroidTypeface: [q_2] the platform typeface. */
class AndroidTypeface(@JvmField val q_2: Any?)

/** AsyncTypefaceCache.Key. */
data class f_2(val font: z_2)

/** AsyncTypefaceResult: [a] the typeface, null for a remembered failure. */
class e_2(@JvmField val a: Any?)

/** TypefaceResult: a = cacheable. */
interface g0_2 {
    fun a(): Boolean
}

/** TypefaceResult.Immutable. */
class f0_2(@JvmField val value: Any?, @JvmField val cacheable: Boolean) : g0_2 {
    override fun a() = cacheable
}

/** TypefaceResult.Async: not cacheable while its fonts load. */
class e0_2(@JvmField val loader: d_2) : g0_2 {
    override fun a() = false
}

/** PlatformFontLoader: a = loadBlocking. */
interface PlatformFontLoader {
    fun a(font: z_2): Any?
}

/** AsyncTypefaceCache: [t] lock, [r] successful loads (LRU of 16), [s] remembered failures. */
class AsyncTypefaceCache {
    @JvmField val t = c5.e_2()
    @JvmField val r = androidx.recyclerview.widget.o1_2(16)
    @JvmField val s = u.f0_2()
}

/** FontListFontFamilyTypefaceAdapter: [a] the async typeface cache, [b] the scope async loads run in. */
class FontListAdapter(@JvmField val a: AsyncTypefaceCache, @JvmField val b: hi.a0_2?)

/** PlatformFontFamilyTypefaceAdapter: [r] the platform typefaces. */
class PlatformAdapter(@JvmField val r: y_2)

/**
 * FontFamilyResolverImpl: [a] the font loader, [d] and [e] the adapters, [f] the default
 * family's typeface for a request's weight and style.
 */
class k_2(
    @JvmField val a: PlatformFontLoader,
    @JvmField val d: FontListAdapter,
    @JvmField val e: PlatformAdapter,
    @JvmField val f: (d0_2) -> Any? = {
        if (it.b == FontWeight.Normal && it.c == 0) Typeface.DEFAULT else Typeface.create(Typeface.DEFAULT, it.b.weight, it.c == 1)
    },
)

/** AsyncFontListLoader: loads [fonts] in order and completes [request] with the first that loads. */
class d_2(
    val fonts: List<*>,
    val initial: Any?,
    val request: d0_2,
    val cache: AsyncTypefaceCache,
    val onCompletion: (Any?) -> Any?,
    val loader: PlatformFontLoader,
) {
    fun load() {
        val typeface = fonts.firstNotNullOfOrNull { runCatching { loader.a(it as z_2) }.getOrNull() } ?: initial
        onCompletion(f0_2(typeface, true))
    }
}
