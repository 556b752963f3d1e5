// Stand-in for an obfuscated type (package o2) that this app only passes along.
package o2

/** Passed along only. */
open class l2_2
