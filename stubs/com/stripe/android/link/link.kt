// Stand-in for Stripe Link (com.stripe.android.link): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.link

import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata

/** Link's controller state holder; its reducers return the state updated with their arguments. */
class LinkControllerInteractor {
    data class State(
        val component: LinkComponent? = null,
        val paymentMethodMetadata: PaymentMethodMetadata? = null,
        val email: String? = null,
        val launchMode: LinkLaunchMode? = null,
        val paymentMethodType: LinkController.PaymentMethodType? = null,
        val account: LinkAccount? = null,
    )

    companion object {
        @JvmStatic
        fun o(component: LinkComponent, metadata: PaymentMethodMetadata, state: State): State =
            state.copy(component = component, paymentMethodMetadata = metadata)

        @JvmStatic
        fun l(email: String, launchMode: LinkLaunchMode, state: State): State =
            state.copy(email = email, launchMode = launchMode)

        @JvmStatic
        fun h(type: LinkController.PaymentMethodType, account: LinkAccount, state: State): State =
            state.copy(paymentMethodType = type, account = account)
    }
}

open class LinkLaunchMode

open class LinkController {
    open class PaymentMethodType
}
