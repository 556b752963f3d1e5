// Stand-in for Play services' Preconditions (obfuscated package ta): only the members this app calls.
package ta

object s_2 {
    /** checkNotNull: the value itself, or NullPointerException for null. */
    @JvmStatic
    fun <T> f(value: T?): T = value ?: throw NullPointerException("null reference")
}
