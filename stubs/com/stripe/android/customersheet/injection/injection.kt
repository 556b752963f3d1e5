// Stand-in for Stripe's customer sheet injection (com.stripe.android.customersheet.injection): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.customersheet.injection

import android.content.Context
import com.stripe.android.customersheet.CustomerEphemeralKey

open class StripeCustomerAdapterModule {
    companion object Companion {
        /** Ephemeral-key provider body: answers the key it was given. */
        fun a(context: Context, continuation: lh.f_2, key: CustomerEphemeralKey): Any? = key
    }
}
