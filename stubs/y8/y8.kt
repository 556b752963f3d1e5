// Stand-in for AndroidX ViewBinding (obfuscated package y8): type names only.
package y8

/** ViewBinding. */
interface a_2
