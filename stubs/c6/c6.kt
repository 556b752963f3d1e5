// Stand-in for Compose foundation mouse-selection internals (obfuscated package c6): only the members this app calls.
package c6

/** The field's mouse-selection observer: [t] its w0.n0_2 manager. */
class f_2(@JvmField val t: Any?) {
    /**
     * updateSelection: moves the selection's end ([isStart]: its start) to the offset under
     * [position] (packed x / y float bits) in the field's layout and reports it. Answers the new
     * selection. The adjustment is the caller's; offsets snap to characters.
     */
    fun j(value: d3.x_2, position: Long, isStart: Boolean, adjustment: th.a_2): Long {
        val manager = t as w0.n0_2
        val layout = manager.d!!.d()!!.a.b
        val line = layout.getLineForVertical(u1.b_2.y(position).toInt())
        val offset = layout.getOffsetForHorizontal(line, u1.b_2.x(position))
        val selection = if (isStart) y2.r0_2.of(offset, value.b.toInt()) else y2.r0_2.of((value.b shr 32).toInt(), offset)
        manager.change(d3.x_2.a(value, value.a, selection, 4))
        return selection
    }
}
