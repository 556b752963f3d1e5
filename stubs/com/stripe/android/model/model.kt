// Stand-in for Stripe's API models (com.stripe.android.model): type names only; the SDK is not rebuilt.
package com.stripe.android.model

open class ConfirmPaymentIntentParams

open class ConfirmSetupIntentParams

open class ConfirmationTokenParams

open class PaymentMethodCreateParams

open class PaymentMethodUpdateParams

open class PaymentMethod

open class LinkBrand

open class ConsumerPaymentDetails {
    open class BankAccount
}
