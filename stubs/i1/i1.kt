// Stand-in for Compose runtime lambda internals (obfuscated package i1): only the members this app calls.
package i1

/** ComposableLambdaImpl: [block] under group [key]. */
class c_2(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any)

/** A list that c() appends to. */
class ObjectList : ArrayList<Any?>() {
    fun c(element: Any?) {
        add(element)
    }
}

/**
 * RememberEventDispatcher in role: [h] the set of releasing nodes (made on first use), [f] the
 * leaving list, [forgetting] the observers to forget, in order.
 */
class i_2 {
    @JvmField var h: u.g0_2? = null
    @JvmField val f = ObjectList()
    @JvmField val forgetting = ArrayList<app.dispatch.y2_2>()

    fun e(instance: app.dispatch.y2_2) {
        forgetting.add(instance)
    }
}
