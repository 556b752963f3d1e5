// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.linkaccountpicker): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.linkaccountpicker

open class LinkAccountPickerState

object LinkAccountPickerScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun o(state: LinkAccountPickerState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
