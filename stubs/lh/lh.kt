// Stand-in for an obfuscated type (package lh) that this app only passes along.
package lh

/** Passed along only. */
open class f_2
