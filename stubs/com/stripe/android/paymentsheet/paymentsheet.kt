// Stand-in for Stripe's payment sheet (com.stripe.android.paymentsheet): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentsheet

open class PaymentSheet {
    /** A postal address; every part may be missing. */
    class Address(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null,
    )
}
