// Stand-in for Stripe's embedded payment element (com.stripe.android.paymentelement): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.paymentelement

open class EmbeddedPaymentElement {
    /** The element's composable content: the UI is not rebuilt, so it emits nothing. */
    open fun Content(composer: app.dispatch.q, changed: Int) {}

    companion object {
        @JvmField val `$stable`: Int = 0
    }
}
