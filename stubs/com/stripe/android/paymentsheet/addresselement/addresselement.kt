// Stand-in for Stripe's address element (com.stripe.android.paymentsheet.addresselement): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentsheet.addresselement

open class AddressLauncherResult

open class AddressElementActivity {
    companion object {
        /** The result body: dismiss the sheet with the result (returns Unit). */
        @JvmStatic
        fun s(
            scope: hi.a0_2, sheetState: com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState,
            activity: AddressElementActivity, result: AddressLauncherResult,
        ): Any? = Unit
    }
}

/** The address the sheet collected. */
class AddressDetails(
    val name: String? = null,
    val address: com.stripe.android.paymentsheet.PaymentSheet.Address? = null,
    val phoneNumber: String? = null,
    val isCheckboxSelected: Boolean? = null,
)
