// Stand-in for Compose foundation internals (obfuscated package b0): only the members this app calls.
package b0

import kotlin.coroutines.Continuation

/** Scrollable node in role: [C0] is its coroutine scope; [scrollBy] moves its offset. */
class n2_2(@JvmField val scope: hi.a0_2?) {
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f

    fun C0(): hi.a0_2? = scope

    fun scrollBy(x: Float, y: Float) {
        offsetX += x
        offsetY += y
    }
}

/** Suspend lambda (receiver, continuation): scrolls [node] by ([x], [y]). */
class m2_2(
    @JvmField val node: n2_2,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        node.scrollBy(x, y)
        return Unit
    }
}

/** Orientation. */
enum class o1_2 { Vertical, Horizontal }

/** UpdatableAnimationState in role: [e] is the delta waiting to be applied. */
class j3_2 {
    @JvmField var e = 0f
}

/**
 * ScrollingLogic: [k] is the scroll scope (its scrollBy answers the pixels consumed). Offsets are
 * packed as x (high 32 bits) and y (low 32 bits) float bits.
 */
class ScrollingLogic(
    @JvmField val orientation: o1_2,
    @JvmField val reverseDirection: Boolean,
    @JvmField val k: (Float) -> Float,
) {
    /** toOffset: the value on this orientation's axis. */
    fun h(value: Float): Long =
        if (orientation == o1_2.Horizontal) u1.b_2.pack(value, 0f) else u1.b_2.pack(0f, value)

    /** toFloat: the component on this orientation's axis. */
    fun g(offset: Long): Float = if (orientation == o1_2.Horizontal) u1.b_2.x(offset) else u1.b_2.y(offset)

    /** reverseIfNeeded: both components negated when the direction is reversed. */
    fun e(offset: Long): Long =
        if (!reverseDirection) offset
        else u1.b_2.pack(-u1.b_2.x(offset), -u1.b_2.y(offset))

    /** performScroll(scope, delta, source): scrolls [scope] along the axis; answers what it consumed. */
    fun c(scope: (Float) -> Float, delta: Long, source: Int): Long = e(h(scope(g(e(delta)))))
}

/** ScrollingLogic's nested-scroll scope: [a] the logic; a(source, offset) scrolls through it. */
class t2_2(@JvmField val a: ScrollingLogic) {
    fun a(source: Int, offset: Long): Long = a.c(a.k, offset, source)
}

/** ContentInViewNode in role: [F] its scrolling logic, [G] reverseDirection. */
class i_2(@JvmField val F: ScrollingLogic, @JvmField val G: Boolean)

/** A request element of a queue. */
open class f_2

/** Scrollable node in role: [d0] reverseDirection, [Z] orientation. */
class q0_2(@JvmField val d0: Boolean, @JvmField val Z: o1_2)

/** Drag event: [a] the packed offset (x high 32 bits, y low 32 bits), [b] reverse direction. */
class u_2(@JvmField val a: Long, @JvmField val b: Boolean)

/** Defaults holder; its value is read and discarded. */
object o0_2 {
    @JvmField val a: Any? = null
}

/** Scrolling logic in role: [d] its orientation. */
class v2_2(@JvmField val d: o1_2)
