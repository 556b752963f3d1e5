// Stand-in for Stripe Financial Connections' UI components (com.stripe.android.financialconnections.ui.components): effect bodies only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.ui.components

object TopAppBarKt {
    /** DisposableEffect body of the top app bar; the UI is not rebuilt, so it leaves nothing to dispose. */
    @JvmStatic
    fun i(state: e8.d0_2, elevated: a1.m1_2, scope: a1.s0_2): Any? = Unit
}
