// Stand-in for Stripe's payment-method metadata (com.stripe.android.lpmfoundations.paymentmethod): type names only; the SDK is not rebuilt.
package com.stripe.android.lpmfoundations.paymentmethod

open class PaymentMethodMetadata
