// Stand-in for Compose saveable-state internals (obfuscated package l1): only the members this app calls.
package l1

/** SaveableStateHolderImpl: [q] saved states by key, [r] the registries in use by key. */
class c_2 {
    @JvmField val q: MutableMap<Any?, Any?> = HashMap()
    @JvmField val r = u.f0_2()
}

/** SaveableStateRegistry (passed along only). */
open class h_2
