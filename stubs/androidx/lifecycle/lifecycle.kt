// Stand-in for AndroidX lifecycle internals (obfuscated names in androidx.lifecycle): only the members this app calls.
package androidx.lifecycle

/**
 * ProcessLifecycleOwner in role: [q] started count, [r] resumed count, [s] pause sent, [t] stop
 * sent, [v] the process registry (the real LifecycleRegistry).
 */
class x0_2 : LifecycleOwner {
    @JvmField var q = 0
    @JvmField var r = 0
    @JvmField var s = true
    @JvmField var t = true
    @JvmField val v = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = v
}

/** LifecycleOwner in role; its lifecycle's a = addObserver. */
interface f0_2 {
    fun getLifecycle(): Registry

    /** Lifecycle in role: keeps the observers added to it. */
    open class Registry {
        @JvmField val observers = ArrayList<Any?>()

        open fun a(observer: Any?) {
            observers.add(observer)
        }
    }
}
