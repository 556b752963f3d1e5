// Stand-in for Compose foundation selection internals (obfuscated package th): only the members this app calls.
package th

/** SelectionAdjustment. */
open class a_2
