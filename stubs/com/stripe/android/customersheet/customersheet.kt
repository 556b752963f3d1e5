// Stand-in for Stripe's customer sheet (com.stripe.android.customersheet): type names only; the SDK is not rebuilt.
package com.stripe.android.customersheet

open class CustomerEphemeralKey
