// Stand-in for an obfuscated type (package j5) that this app only passes along.
package j5

/** Passed along only. */
open class b_2
