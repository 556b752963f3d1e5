// Stand-in for kotlinx.coroutines (obfuscated package hi): only the members this app calls.
package hi

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/** CancellableContinuation in role. */
interface j_2 : Continuation<Unit>

/** CancellableContinuationImpl in role: resuming it resumes the parked [delegate]. */
class k_2(@JvmField val delegate: Continuation<Unit>) : j_2 {
    override val context: CoroutineContext get() = delegate.context
    override fun resumeWith(result: Result<Unit>) = delegate.resumeWith(result)
}

/** Builders in role. */
object d0_2 {
    /**
     * launch(scope, context, start, block) with defaults mask [mask]: starts the suspend [block]
     * (receiver [scope]) at once; returns its completion, which rethrows a failure of the block.
     */
    @JvmStatic
    fun v(scope: Any?, context: CoroutineContext?, block: Any, mask: Int): Continuation<Any?> {
        val completion = Continuation<Any?>(context ?: EmptyCoroutineContext) { it.getOrThrow() }
        @Suppress("UNCHECKED_CAST")
        (block as suspend Any?.() -> Any?).startCoroutine(scope, completion)
        return completion
    }
}

/** CoroutineScope in role. */
interface a0_2

/** Job in role: b(cause) cancels it once, keeping the cause. */
open class g1_2 {
    @JvmField var isCancelled = false
    @JvmField var cancelCause: java.util.concurrent.CancellationException? = null

    fun b(cause: java.util.concurrent.CancellationException?) {
        if (isCancelled) return
        isCancelled = true
        cancelCause = cause
    }
}
