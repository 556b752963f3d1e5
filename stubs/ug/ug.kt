// Stand-in for kotlinx.coroutines' CompletableDeferred (obfuscated package ug): only the members this app calls.
package ug

/** CompletableDeferred: c(value) completes it once (false when already complete). */
class j_2 {
    @JvmField var isCompleted = false
    @JvmField var value: Any? = null

    fun c(newValue: Any?): Boolean {
        if (isCompleted) return false
        value = newValue
        isCompleted = true
        return true
    }
}
