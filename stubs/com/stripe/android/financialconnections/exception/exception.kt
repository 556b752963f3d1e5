// Stand-in for Stripe Financial Connections' errors (com.stripe.android.financialconnections.exception): type names only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.exception

open class AccountLoadError : Exception()

open class AccountNoneEligibleForPaymentMethodError : Exception()

open class AccountNumberRetrievalError : Exception()

open class InstitutionPlannedDowntimeError : Exception()

open class InstitutionUnplannedDowntimeError : Exception()
