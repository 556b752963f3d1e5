// Stand-in for AppCompat menu internals (obfuscated package n): only the members this app calls.
package n

/** MenuBuilder. */
open class k_2

/** MenuPresenter.Callback: a = onCloseMenu, c = onOpenSubMenu. */
interface v_2 {
    fun a(menu: k_2?, closing: Boolean)

    fun c(menu: k_2?): Boolean
}
