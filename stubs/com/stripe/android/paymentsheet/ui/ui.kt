// Stand-in for Stripe's payment sheet UI (com.stripe.android.paymentsheet.ui): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentsheet.ui

open class DefaultAddPaymentMethodInteractor {
    companion object Companion {
        /** The form-selection body for a payment method code (returns Unit). */
        @JvmStatic
        fun b(
            viewModel: com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel,
            metadata: com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata,
            bankFormInteractor: com.stripe.android.paymentsheet.verticalmode.BankFormInteractor, code: String,
        ): Any? = Unit
    }
}

open class EditCardDetailsInteractor
