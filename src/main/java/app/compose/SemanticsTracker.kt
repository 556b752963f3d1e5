package app.compose

/** The view that owns the semantics tree. */
interface SemanticsOwner {
    fun measureAndLayout(sendPointerUpdate: Boolean)

    /** Changes each time the semantics tree changes. */
    val semanticsVersion: Int
}

/** Reports a change of [owner]'s semantics tree to [onChanged]; [checkPending] marks a check to come. */
class SemanticsTracker(@JvmField val owner: SemanticsOwner, private val onChanged: Runnable) {
    @JvmField var checkPending = false
    private var seenVersion = owner.semanticsVersion

    fun checkForSemanticsChanges() {
        val version = owner.semanticsVersion
        if (version != seenVersion) {
            seenVersion = version
            onChanged.run()
        }
    }
}
