// Stand-in for obfuscated package d: only the members this app calls.
package d

/** R8-merged Function0; kind 23: sends the RemoteAction's intent. */
class z_2(private val kind: Int, private val action: android.app.RemoteAction) : () -> Unit {
    override fun invoke() {
        action.actionIntent.send()
    }
}
