// Stand-in for R8-merged collection helpers (obfuscated package dj): only the members this app calls.
package dj

object d_2 {
    /** A new, empty mutable map. */
    @JvmStatic
    fun n(): HashMap<Any?, Any?> = HashMap()
}
