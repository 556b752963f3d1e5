// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.networkingsavetolinkverification): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.networkingsavetolinkverification

open class NetworkingSaveToLinkVerificationState

object NetworkingSaveToLinkVerificationScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun j(state: NetworkingSaveToLinkVerificationState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
