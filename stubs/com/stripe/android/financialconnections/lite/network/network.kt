// Stand-in for Stripe Financial Connections lite networking (com.stripe.android.financialconnections.lite.network): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.lite.network

/** Request executor. No request leaves the device here: each one is kept in [requests]. */
open class FinancialConnectionsLiteRequestExecutor {
    @JvmField val requests = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun a(executor: FinancialConnectionsLiteRequestExecutor, request: ri.b_2, body: String): Any? {
            executor.requests.add(request to body)
            return Unit
        }
    }
}
