// Stand-in for R8-merged suspend lambdas (obfuscated package af): only the members this app calls.
package af

import kotlin.coroutines.Continuation

/** Suspend lambda of an async font load: runs [loader]. */
class q2(@JvmField val loader: c3.d_2, @JvmField val completion: Continuation<*>?, @JvmField val arity: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        loader.load()
        return Unit
    }
}

/** Composable content lambdas (slot, item, row): a(composer, changed) emits nothing here and returns Unit. */
open class p0_2 {
    open fun a(composer: app.dispatch.q, changed: Int): Any? = Unit
}

open class d3_2 {
    open fun a(composer: app.dispatch.q, changed: Int): Any? = Unit
}

open class e3_2 {
    open fun a(composer: app.dispatch.q, changed: Int): Any? = Unit
}
