// Stand-in for obfuscated package gh: type names only.
package gh

open class a_2
