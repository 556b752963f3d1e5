// Stand-in for Stripe Link's update-card screen (com.stripe.android.link.ui.updatecard): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.link.ui.updatecard

object UpdateCardScreenKt {
    /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
    @JvmStatic
    fun a(interactor: com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
