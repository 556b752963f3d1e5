// Stand-in for AndroidX compose-ui-viewbinding helpers (obfuscated package p3): only the members this app calls.
package p3

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView

object j_2 {
    /** forEachFragmentContainerView: [action] on every FragmentContainerView in the tree (the root included). */
    @JvmStatic
    fun i(group: ViewGroup, action: (android.view.View) -> Unit) {
        if (group is FragmentContainerView) return action(group)
        for (index in 0 until group.childCount) (group.getChildAt(index) as? ViewGroup)?.let { i(it, action) }
    }
}
