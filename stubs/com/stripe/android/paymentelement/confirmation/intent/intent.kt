// Stand-in for Stripe's intent confirmation module (com.stripe.android.paymentelement.confirmation.intent): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentelement.confirmation.intent

/** IntentConfirmationModule: the launcher-provider body (returns Unit). */
object IntentConfirmationModule {
    @JvmStatic
    fun b(
        factory: com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory,
        statusBarColor: Int, host: gh.a_2, launcher: h.d_2,
    ): Any? = Unit
}
