// Stand-in for a Stripe Financial Connections screen (com.stripe.android.financialconnections.features.networkinglinkloginwarmup): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.networkinglinkloginwarmup

open class NetworkingLinkLoginWarmupState

object NetworkingLinkLoginWarmupScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun n(state: NetworkingLinkLoginWarmupState, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
