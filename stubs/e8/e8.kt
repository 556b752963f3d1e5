// Stand-in for obfuscated package e8: only the members this app calls.
package e8

/** App-bar state (passed along only). */
open class d0_2

/** A listener registered with a state list (added and passed along only). */
open class j_2
