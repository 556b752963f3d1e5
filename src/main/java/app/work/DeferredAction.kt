package app.work

/** An action kept to be run later, by [execute]. */
class DeferredAction(private val action: Runnable) {
    fun execute() = action.run()
}
