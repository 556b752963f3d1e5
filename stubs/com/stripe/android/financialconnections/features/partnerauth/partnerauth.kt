// Stand-in for Stripe Financial Connections' partner auth (com.stripe.android.financialconnections.features.partnerauth): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.partnerauth

import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent

class PartnerAuthViewModel(val component: FinancialConnectionsSheetNativeComponent, val args: Args) {
    open class Args

    companion object Companion {
        /** View-model initializer: a view model built from the component and arguments. */
        fun a(component: FinancialConnectionsSheetNativeComponent, args: Args, extras: j5.b_2): Any? =
            PartnerAuthViewModel(component, args)
    }
}
