// Stand-in for Stripe Financial Connections' success screen (com.stripe.android.financialconnections.features.success): composable bodies only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.success

object SuccessContentKt {
    /** Effect body of the success screen; the UI is not rebuilt, so it does nothing. */
    @JvmStatic
    fun j(scope: hi.a0_2, state: a1.k1_2, sheetState: m3.j_2): Any? = Unit
}
