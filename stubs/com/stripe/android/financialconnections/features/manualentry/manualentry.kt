// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.manualentry): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.manualentry

open class ManualEntryPreviewParameterProvider {
    open class PreviewState
}

object ManualEntryScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun u(state: ManualEntryPreviewParameterProvider.PreviewState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
