// Stand-in for obfuscated package i6: only the members this app calls.
package i6

/** R8-merged pair; kind 13 = an undo-history entry: [r] the next entry, [s] the value. */
class n_2(private val kind: Int, @JvmField val r: Any?, @JvmField var s: Any?)
