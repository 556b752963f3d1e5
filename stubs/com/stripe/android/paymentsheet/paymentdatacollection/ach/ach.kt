// Stand-in for Stripe's US bank account form (com.stripe.android.paymentsheet.paymentdatacollection.ach): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentsheet.paymentdatacollection.ach

open class USBankAccountFormArguments

open class USBankAccountFormViewModel

/** USBankAccountEmittersKt: a DisposableEffect body (returns Unit). */
object USBankAccountEmittersKt {
    @JvmStatic
    fun b(viewModel: USBankAccountFormViewModel, state: h.j_2, arguments: USBankAccountFormArguments, scope: a1.s0_2): Any? = Unit
}
