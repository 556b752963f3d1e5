// Stand-in for Compose foundation context-menu content (obfuscated package q0): only the members this app calls.
package q0

import android.app.RemoteAction
import android.view.textclassifier.TextClassification

/** Icon content: kind 0 an item's icon attribute, 1 a Drawable, 2 a RemoteAction's icon ([source]). */
class k_2(@JvmField val kind: Int, @JvmField val source: Any?)

/** Label: kind 0 a TextClassification's label, 1 a RemoteAction's title. */
class p_2(private val kind: Int, private val source: Any?) : () -> String {
    override fun invoke(): String =
        if (kind == 0) (source as TextClassification).label.toString() else (source as RemoteAction).title.toString()
}
