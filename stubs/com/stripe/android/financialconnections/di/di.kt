// Stand-in for Stripe Financial Connections' injection (com.stripe.android.financialconnections.di): type names only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.di

open class FinancialConnectionsSheetNativeComponent
