// Stand-in for Stripe Financial Connections' consent header (com.stripe.android.financialconnections.features.consent.ui): drawing bodies only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.consent.ui

object ConsentLogoHeaderKt {
    /** Draw-behind body of the logo header; the UI is not rebuilt, so it draws nothing. */
    @JvmStatic
    fun e(state: a1.t3_2, color: v1.f0_2, drawScope: x1.d_2): Any? = Unit
}
