// Stand-in for Stripe Financial Connections' theme layout (com.stripe.android.financialconnections.ui.theme): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.ui.theme

object LayoutKt {
    /** Lazy-list content body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun c(onItem: (Any?) -> Any?, onPair: (Any?, Any?) -> Any?, scope: g0.q): Any? = Unit
}
