// Stand-in for androidx.collection (obfuscated package u): only the members this app calls.
package u

/**
 * MutableScatterSet with the library's table layout, which callers walk directly: slot i is byte
 * (i & 7) of a[i >> 3] (low byte first), a byte below 0x80 marks an occupied slot holding b[i],
 * 0x80 marks a free one and 0xFF the sentinel after the last slot. Capacity is 2^k - 1, with
 * (capacity + 15) / 8 metadata words; an empty set has a single word.
 */
class g0_2 {
    @JvmField var a: LongArray = longArrayOf(EMPTY_GROUP)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    private var capacity = 0
    var size = 0
        private set

    /** Adds [e]; false when it is already in the set. */
    fun a(e: Any?): Boolean {
        if (capacity == 0 || size >= (if (capacity == 7) 6 else capacity - capacity / 8)) grow()
        val h = (e?.hashCode() ?: 0) * -862048943
        var i = (h ushr 7) and capacity
        while (true) {
            val m = meta(i)
            if (m == 0x80) {
                val s = (i and 7) shl 3
                a[i shr 3] = (a[i shr 3] and (0xFFL shl s).inv()) or ((h and 0x7F).toLong() shl s)
                b[i] = e
                size++
                return true
            }
            if (m == (h and 0x7F) && b[i] == e) return false
            i = (i + 1) and capacity
        }
    }

    /** plusAssign: adds [e], ignoring whether it was there. */
    fun j(e: Any?) {
        a(e)
    }

    private fun meta(i: Int) = ((a[i shr 3] ushr ((i and 7) shl 3)) and 0xFF).toInt()

    private fun grow() {
        val oldCapacity = capacity
        val oldElements = b
        val old = IntArray(oldCapacity) { meta(it) }
        capacity = if (capacity == 0) 7 else capacity * 2 + 1
        a = LongArray((capacity + 15) shr 3) { ALL_FREE }
        a[capacity shr 3] = a[capacity shr 3] or (0xFFL shl ((capacity and 7) shl 3))
        b = arrayOfNulls(capacity)
        size = 0
        for (i in 0 until oldCapacity) if (old[i] < 0x80) a(oldElements[i])
    }

    private companion object {
        const val ALL_FREE = -0x7F7F7F7F7F7F7F80L // 0x8080808080808080
        const val EMPTY_GROUP = -0x7F7F7F7F7F7F7F01L // 0x80808080808080FF
    }
}

/** ScatterSet's shared empty set. */
object o0_2 {
    @JvmField val a = g0_2()
}

/** MutableScatterMap in role: b = contains, g = get, m = set. */
class f0_2 {
    private val map = HashMap<Any?, Any?>()

    fun b(key: Any?): Boolean = map.containsKey(key)

    fun g(key: Any?): Any? = map[key]

    fun m(key: Any?, value: Any?) {
        map[key] = value
    }
}
