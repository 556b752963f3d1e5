// Stand-in for AndroidX fragment internals (obfuscated names in androidx.fragment.app): only the members this app calls.
package androidx.fragment.app

/** Fragment in role: getChildFragmentManager answers the manager it was built with. */
open class k0_2(private val childFragmentManager: Any? = null) {
    fun getChildFragmentManager(): Any? = childFragmentManager
}

/** FragmentActivity in role: getSupportFragmentManager answers its manager. */
open class p0_2 : android.app.Activity() {
    private val fragmentManager = FragmentManager(HashMap())

    fun getSupportFragmentManager(): FragmentManager = fragmentManager
}

/** FragmentManager in role: the fragments it holds by container id. */
class FragmentManager(private val fragments: MutableMap<Int, k0_2>) {
    @JvmField var isStateSaved = false

    fun findFragmentById(id: Int): k0_2? = fragments[id]

    /** commitNow { remove(fragment) } */
    fun removeNow(fragment: k0_2) {
        fragments.values.remove(fragment)
    }
}

/** FragmentContainerView (kept by name for layouts). */
class FragmentContainerView(context: android.content.Context) : android.widget.FrameLayout(context)
