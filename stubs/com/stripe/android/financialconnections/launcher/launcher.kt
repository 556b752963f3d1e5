// Stand-in for Stripe Financial Connections' launcher results (com.stripe.android.financialconnections.launcher): type names only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.launcher

open class FinancialConnectionsSheetActivityResult
