// Stand-in for obfuscated package yd: type names only.
package yd

/** An event (passed along only). */
open class d_2
