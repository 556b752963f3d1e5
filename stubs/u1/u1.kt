// Stand-in for Compose geometry (obfuscated package u1): only the members this app calls.
package u1

/** Offset helpers; an offset packs x's float bits in the high 32 bits and y's in the low 32. */
object b_2 {
    /** times: both components multiplied by [factor]. */
    @JvmStatic
    fun f(offset: Long, factor: Float): Long = pack(x(offset) * factor, y(offset) * factor)

    /** copy$default: mask bit 1 keeps the old x, bit 2 the old y; otherwise [x] and [y] are used. */
    @JvmStatic
    fun a(offset: Long, x: Float, y: Float, mask: Int): Long =
        pack(if (mask and 1 != 0) x(offset) else x, if (mask and 2 != 0) y(offset) else y)

    fun x(offset: Long) = Float.fromBits((offset ushr 32).toInt())

    fun y(offset: Long) = Float.fromBits(offset.toInt())

    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
