// Stand-in for Stripe Financial Connections' bottom-sheet navigation (com.stripe.android.financialconnections.navigation.bottomsheet): effect bodies only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.navigation.bottomsheet

object BackstackSafeContentKt {
    /** DisposableEffect body; the UI is not rebuilt, so it leaves nothing to dispose. */
    @JvmStatic
    fun c(owner: androidx.lifecycle.f0_2, state: a1.m1_2, scope: a1.s0_2): Any? = Unit
}
