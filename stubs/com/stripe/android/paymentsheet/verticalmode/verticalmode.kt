// Stand-in for Stripe's vertical-mode payment sheet (com.stripe.android.paymentsheet.verticalmode): type names only; the SDK is not rebuilt.
package com.stripe.android.paymentsheet.verticalmode

open class BankFormInteractor
