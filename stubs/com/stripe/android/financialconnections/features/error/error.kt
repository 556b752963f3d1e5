// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.error): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.error

open class ErrorState

object ErrorScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun b(state: ErrorState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
