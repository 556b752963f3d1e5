// Stand-in for Compose foundation text-context-menu builder (obfuscated package n0): only the members this app calls.
package n0

/** The components being built; a = add. */
class TextContextMenuComponents : ArrayList<o0.b_2>() {
    fun a(component: o0.b_2) {
        add(component)
    }
}

/** TextContextMenuBuilderScope: [a] its components. */
class a_2 {
    @JvmField val a = TextContextMenuComponents()
}
