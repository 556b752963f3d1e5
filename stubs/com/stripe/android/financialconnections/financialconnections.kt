// Stand-in for Stripe Financial Connections' sheet (com.stripe.android.financialconnections): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections

import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse

data class FinancialConnectionsSheetState(
    val manifest: FinancialConnectionsSessionManifest? = null,
    val synchronizeResponse: SynchronizeSessionResponse? = null,
    val activityResult: FinancialConnectionsSheetActivityResult? = null,
    val resultCode: Int? = null,
)

/** The sheet's view model; its reducers return the state updated with their arguments. */
open class FinancialConnectionsSheetViewModel {
    companion object {
        @JvmStatic
        fun l(
            manifest: FinancialConnectionsSessionManifest, response: SynchronizeSessionResponse,
            state: FinancialConnectionsSheetState,
        ): FinancialConnectionsSheetState = state.copy(manifest = manifest, synchronizeResponse = response)

        @JvmStatic
        fun f(
            result: FinancialConnectionsSheetActivityResult, code: Int?, state: FinancialConnectionsSheetState,
        ): FinancialConnectionsSheetState = state.copy(activityResult = result, resultCode = code)
    }
}
