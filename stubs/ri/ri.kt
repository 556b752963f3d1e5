// Stand-in for an obfuscated type (package ri) that this app only passes along.
package ri

/** Passed along only. */
open class b_2
