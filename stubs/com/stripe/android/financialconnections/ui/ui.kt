// Stand-in for Stripe Financial Connections' native sheet (com.stripe.android.financialconnections.ui): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.ui

open class FinancialConnectionsSheetNativeActivity {
    companion object {
        /** The sheet's composable body: the UI is not rebuilt, so it emits nothing. */
        @JvmStatic
        fun q(activity: FinancialConnectionsSheetNativeActivity, composer: app.dispatch.q, changed: Int?): Any? = Unit
    }
}
