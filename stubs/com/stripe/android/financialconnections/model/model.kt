// Stand-in for Stripe Financial Connections' models (com.stripe.android.financialconnections.model): type names only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.model

open class FinancialConnectionsSessionManifest

open class OauthPrepane

open class SynchronizeSessionResponse
