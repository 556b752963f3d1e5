// Stand-in for Compose lazy-layout internals (obfuscated package g0): only the members this app calls.
package g0

/** LazyListScope in role (receiver of list-content lambdas). */
open class q

/** LazyItemScope in role. */
open class v_2
