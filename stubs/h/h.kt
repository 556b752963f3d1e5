// Stand-in for obfuscated package h: type names only.
package h

open class d_2

open class j_2
