// Stand-in for Compose runtime collections (obfuscated package c1): only the members this app calls.
package c1

/** MutableVector in role over [content]: l = remove the first equal element. */
class e_2 {
    @JvmField val content = ArrayList<Any?>()

    fun l(element: Any?): Boolean = content.remove(element)
}

/** ScatterSetWrapper: a read-only Set view over the scatter set [q] (its occupied slots). */
class h_2(@JvmField val q: u.g0_2) : AbstractSet<Any?>() {
    private fun elements() = q.b.indices.filter { ((q.a[it shr 3] ushr ((it and 7) shl 3)) and 0x80L) == 0L }.map { q.b[it] }

    override val size: Int get() = elements().size

    override fun iterator(): Iterator<Any?> = elements().iterator()
}
