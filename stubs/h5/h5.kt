// Stand-in for obfuscated lifecycle-effect internals (package h5): only the members this app calls.
package h5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The registry an effect observes with (passed along only). */
open class c_2

/** Lifecycle observer of an effect: hands each event to [callback]; [holder] is the effect's slot. */
class a_2(
    @JvmField val registry: c_2,
    @JvmField val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback(event)
    }
}
