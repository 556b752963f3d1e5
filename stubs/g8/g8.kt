// Stand-in for Compose runtime effect internals (obfuscated package g8): only the members this app calls.
package g8

/** A lifecycle owner handed to a DisposableEffect (passed along only). */
open class p_2

/**
 * R8-merged DisposableEffectResult: what its dispose needs ([a], [b], [c]) for [kind] 0 (a
 * listener in a state list), 1 (a lifecycle observer), 2 (a saveable-state registry entry).
 */
class m_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
