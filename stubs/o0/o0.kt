// Stand-in for Compose foundation text-context-menu internals (obfuscated package o0): only the members this app calls.
package o0

import android.view.textclassifier.TextClassification

/** A text-context-menu component. */
abstract class b_2

/** TextContextMenuItem: [a] key, [b] label, [c] leading icon (0 = none), [d] onClick with the session. */
class d_2(@JvmField val a: Any, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: (g_2) -> Unit) : b_2()

/** The separator; [b] its single instance. */
class f_2 private constructor() : b_2() {
    companion object {
        @JvmField val b = f_2()
    }
}

/** A text-classification item: [b] the classification, [c] the action index (negative = the classification itself). */
class h_2(@JvmField val b: TextClassification, @JvmField val c: Int) : b_2()

/** TextContextMenuData: [a] the components. */
class c_2(@JvmField val a: List<*>)

/** TextContextMenuSession. */
interface g_2 {
    fun close()
}

/** TextContextMenuKeys: cut, copy, paste, select all. */
object e_2 {
    @JvmField val a = Any()
    @JvmField val b = Any()
    @JvmField val c = Any()
    @JvmField val d = Any()
}
