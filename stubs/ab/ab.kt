// Stand-in for Play services' ObjectWrapper (obfuscated package ab): only the members this app calls.
package ab

import android.os.Binder

/** ObjectWrapper: a binder carrying [wrapped] across an in-process call. */
class b_2(@JvmField val wrapped: Any?) : Binder() {
    companion object {
        /** unwrap: the object a wrapper carries; null for anything else. */
        @JvmStatic
        fun l(wrapper: Any?): Any? = (wrapper as? b_2)?.wrapped
    }
}
