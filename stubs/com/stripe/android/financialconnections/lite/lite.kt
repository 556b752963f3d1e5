// Stand-in for Stripe Financial Connections lite (com.stripe.android.financialconnections.lite): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.lite

/** The lite flow's view model; its reducer returns the state updated with its arguments. */
open class FinancialConnectionsLiteViewModel {
    data class State(val url: String? = null)

    companion object {
        @JvmStatic
        fun b(url: String, viewModel: FinancialConnectionsLiteViewModel, state: State): State = state.copy(url = url)
    }
}
