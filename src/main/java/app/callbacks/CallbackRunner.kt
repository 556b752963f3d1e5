package app.callbacks

fun interface Callback {
    fun fire()
}

/** Fires [callback] when run. */
class CallbackRunner(@JvmField val callback: Callback)
