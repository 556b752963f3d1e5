// Stand-in for Flutter's platform-view plugin (io.flutter.plugin.platform): only the members this app calls.
package io.flutter.plugin.platform

/** A platform-view helper whose e(flag) keeps the flag it is given. */
open class s_2 {
    @JvmField var q: Boolean? = null

    open fun e(flag: Boolean) {
        q = flag
    }
}
