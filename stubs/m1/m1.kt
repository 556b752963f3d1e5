// Stand-in for Compose snapshot-state internals (obfuscated package m1): only the members this app calls.
package m1

/** SnapshotStateList in role. */
class q : ArrayList<Any?>()

/** Snapshot. */
open class g_2

/** StateObjectImpl: d(mask) = read by one of the reader kinds in [mask] (1 composition, 4 snapshot flow). */
open class a0_2(@JvmField var readerKind: Int) {
    fun d(mask: Int): Boolean = (readerKind and mask) != 0
}
