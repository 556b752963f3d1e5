// Stand-in for Stripe Financial Connections networking (com.stripe.android.financialconnections.network): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.network

/** Request executor. No request leaves the device here: each one is kept in [requests]. */
open class FinancialConnectionsRequestExecutor {
    @JvmField val requests = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun b(executor: FinancialConnectionsRequestExecutor, request: ri.b_2, body: String): Any? {
            executor.requests.add(request to body)
            return Unit
        }
    }
}
