// Stand-in for kotlinx atomicfu's SynchronizedObject (obfuscated package c5): a lock object.
package c5

open class e_2
