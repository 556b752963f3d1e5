// Stand-in for AndroidX lifecycle's default factory holder (obfuscated package l5): only the members this app calls.
package l5

import androidx.lifecycle.ViewModelProvider

object b_2 {
    /** The factory used when the owner has no default: builds view models by their no-arg constructor. */
    @JvmField val a: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
