// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.consent): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.consent

open class ConsentPreviewParameterProvider {
    open class ConsentPreviewState
}

object ConsentScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun q(state: ConsentPreviewParameterProvider.ConsentPreviewState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
