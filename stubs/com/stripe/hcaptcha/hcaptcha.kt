// Stand-in for hCaptcha's Android SDK (com.stripe.hcaptcha): only the members this app calls; the SDK is not rebuilt.
package com.stripe.hcaptcha

/** R8-merged lambda; kind 24, a menu item's click: [onClick], then close the session unless [closePredicate] says no. */
class a_2(private val kind: Int, private val onClick: () -> Any?, private val closePredicate: (() -> Any?)?) : (o0.g_2) -> Unit {
    override fun invoke(session: o0.g_2) {
        onClick()
        if (closePredicate == null || closePredicate.invoke() as Boolean) session.close()
    }
}
