// Stand-in for Stripe's tap-to-add UI (com.stripe.android.common.taptoadd.ui): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.common.taptoadd.ui

import com.stripe.android.link.ui.inline.UserInput
import com.stripe.android.model.PaymentMethod

/** The card-added screen's interactor for [paymentMethod], with the [userInput] given. */
class DefaultTapToAddCardAddedInteractor(@JvmField val paymentMethod: PaymentMethod, @JvmField val userInput: UserInput?) {
    open class Factory {
        companion object {
            /** create: the interactor for the card added. */
            @JvmStatic
            fun a(factory: Factory, paymentMethod: PaymentMethod, userInput: UserInput?): Any? =
                DefaultTapToAddCardAddedInteractor(paymentMethod, userInput)
        }
    }
}
