// Stand-in for Jetpack Compose runtime internals (obfuscated package a1): only the members this app calls.
package a1

/** Recomposer.State, in the library's order (ShutDown lowest, PendingWork highest). */
enum class o2_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/**
 * Recomposer in role: [c] the state lock, [e] the close cause, [u_3] the state flow, [h] the
 * snapshot invalidations, [workContinuation] the work loop parked while it waits for work.
 */
class u2_2 {
    @JvmField val c: Any = Any()
    @JvmField var e: Throwable? = null
    @JvmField val u_3 = StateFlow(o2_2.Inactive)
    @JvmField var h = u.g0_2()
    @JvmField var workContinuation: hi.j_2? = null

    /**
     * deriveStateLocked (call under [c]): once shut down, drops pending work and returns null;
     * otherwise moves to PendingWork when invalidations wait (handing back the parked work
     * continuation to resume) or to Idle.
     */
    fun y(): hi.j_2? {
        if ((u_3.getValue() as o2_2) <= o2_2.ShuttingDown) {
            h = u.g0_2()
            workContinuation = null
            return null
        }
        val pending = h.size > 0
        u_3.j(null, if (pending) o2_2.PendingWork else o2_2.Idle)
        if (!pending) return null
        return workContinuation.also { workContinuation = null }
    }

    /** MutableStateFlow in role: j(expected, update) sets the value (null expected = always). */
    class StateFlow(initial: Any?) {
        @Volatile private var value: Any? = initial

        fun getValue(): Any? = value

        fun j(expected: Any?, update: Any?): Boolean = synchronized(this) {
            if (expected != null && value != expected) return false
            value = update
            true
        }
    }
}

/**
 * R8-merged holder: as TypefaceRequestCache, [q_2] is the lock and [r] the result cache; built
 * with one value, [r] is that value.
 */
class n1_2(@JvmField var r: Any?) {
    @JvmField var q_2: Any? = null

    /** As EditProcessor ([r] its current d3.x_2): applies the edit commands in order, keeps and answers the result. */
    fun N(commands: List<*>): d3.x_2 {
        var value = r as d3.x_2
        for (command in commands) value = (command as d3.EditCommand).applyTo(value)
        r = value
        return value
    }
}

/** DisposableEffectScope. */
open class s0_2

/** MutableState: getValue answers the last value set (the initial one until then). */
open class m1_2(private var value: Any?) {
    fun getValue(): Any? = value

    fun setValue(newValue: Any?) {
        value = newValue
    }
}

/** CompositionImpl in role: A = recordWriteOf, kept in [writes]. */
class f0_2 {
    @JvmField val writes = ArrayList<Any?>()

    fun A(value: Any?) {
        writes.add(value)
    }
}

/** Owner of a request queue [r]. */
class k0_2(@JvmField val r: c1.e_2)

/** Outlined throws. */
object h_2 {
    @JvmStatic
    fun o(message: String): Nothing = throw IllegalStateException(message)
}

/** State. */
open class t3_2

/** State (another merged role). */
open class k1_2
