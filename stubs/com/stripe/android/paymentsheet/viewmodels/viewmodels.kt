// Stand-in for Stripe's payment sheet view models (com.stripe.android.paymentsheet.viewmodels): type names only; the SDK is not rebuilt.
package com.stripe.android.paymentsheet.viewmodels

open class BaseSheetViewModel
