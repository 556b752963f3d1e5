// Stand-in for Compose foundation text internals (obfuscated package x0): only the members this app calls.
package x0

/** Drag handler holding a scroll position [a]. */
class t_2(@JvmField val a: ScrollPosition)

/**
 * Scroll position [value] within 0..[max]: e = dispatch a delta, answering the part consumed
 * (what fits inside the bounds); [m] holds the position linked to it.
 */
class ScrollPosition(@JvmField val m: LinkedHolder, @JvmField var value: Float, @JvmField val max: Float) {
    fun e(delta: Float): Float {
        val target = (value + delta).coerceIn(0f, max)
        val consumed = target - value
        value = target
        return consumed
    }
}

class LinkedHolder(@JvmField val a: LinkedPosition)

/** The linked position: [i] its offset, [j] its pending correction. */
class LinkedPosition {
    @JvmField val i = FloatState()
    @JvmField val j = FloatState()
}

/** MutableFloatState: h = set. */
class FloatState {
    @JvmField var value = 0f

    fun h(newValue: Float) {
        value = newValue
    }
}

/** Material BadgedBox sizes in dp: [a] badge radius, [b] offset of a badge with content, [c] of a dot badge. */
object i0_2 {
    @JvmField val a = 4f
    @JvmField val b = -6f
    @JvmField val c = -4f
}

/** DraggableAnchors: d = positionOf (NaN for a value without an anchor). */
class DraggableAnchors(private val anchors: Map<Any?, Float>) {
    fun d(value: Any?): Float = anchors[value] ?: Float.NaN
}

/** AnchoredDraggableState: d() its anchors, f() requireOffset, [h] the target value state. */
class AnchoredDraggableState(private val anchors: DraggableAnchors, @JvmField val h: a1.m1_2, @JvmField var offset: Float) {
    fun d(): DraggableAnchors = anchors

    fun f(): Float {
        check(!offset.isNaN()) { "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?" }
        return offset
    }
}

/** The anchored-draggable node: [E] its state, [G] its orientation. */
class j1_2(@JvmField val E: AnchoredDraggableState, @JvmField val G: b0.o1_2)
