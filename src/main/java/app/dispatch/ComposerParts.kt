package app.dispatch

/** Composer. */
interface q

/**
 * ComposerImpl in role: O = shouldExecute (own order: force flag, parameters changed), true when
 * the parameters changed or the composer is not [skipping]; R = skipToGroupEnd, counted in
 * [skippedGroups].
 */
class w_2 : q {
    @JvmField var skipping = false
    @JvmField var skippedGroups = 0

    fun O(force: Int, changed: Boolean): Boolean = changed || !skipping

    fun R() {
        skippedGroups++
    }
}

/** Changed-flag helpers. */
object y_2 {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1

    /**
     * updateChangedFlags: in every 3-bit parameter slot, "same" and "different" (known at the
     * call site) become the matching "static" state; other bits are kept. F(1) = 1.
     */
    @JvmStatic
    fun F(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}

/** ComposeNodeLifecycleCallback. */
interface l

/** RememberObserverHolder: the observer [wrapped]. */
class y2_2(@JvmField val wrapped: Any?)

/** RecomposeScopeImpl: c = release, which drops its [owner]. */
class k2_2(@JvmField var owner: Any?) {
    fun c() {
        owner = null
    }
}
