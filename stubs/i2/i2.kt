// Stand-in for Compose UI pointer-input internals (obfuscated package i2): only the members this app calls.
package i2

/** PointerInputChange: [c] the position (packed x / y float bits); a() consumes it. */
class w_2(@JvmField val c: Long) {
    @JvmField var isConsumed = false

    fun a() {
        isConsumed = true
    }
}
