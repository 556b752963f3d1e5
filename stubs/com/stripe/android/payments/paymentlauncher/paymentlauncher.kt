// Stand-in for Stripe's payment launcher (com.stripe.android.payments.paymentlauncher): type names only; the SDK is not rebuilt.
package com.stripe.android.payments.paymentlauncher

open class StripePaymentLauncherAssistedFactory
