// Stand-in for kotlinx.coroutines channels (obfuscated package ji): only the members this app calls.
package ji

/** SendChannel: t = trySend. */
interface u_2 {
    fun t(element: Any?): Any?
}

/** BufferedChannel (unlimited): t buffers the element in [buffer] and answers success (Unit). */
class e_2 : u_2 {
    @JvmField val buffer = ArrayDeque<Any?>()

    override fun t(element: Any?): Any? {
        buffer.addLast(element)
        return Unit
    }
}
