// Stand-in for an obfuscated continuation type (package hh): only the members this app calls.
package hh

/** The continuation handed to suspend helpers. */
open class j_2
