// Stand-in for Stripe Financial Connections' use cases (com.stripe.android.financialconnections.domain): type names only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.domain

open class ConfirmVerification {
    open class OTPError
}

/** The Link brand in use: a(holder, expect, update) sets it to update when it is expect, answering whether it did. */
class RealCurrentLinkBrand(@JvmField var value: com.stripe.android.model.LinkBrand?) {
    companion object {
        @JvmStatic
        fun a(holder: RealCurrentLinkBrand, expect: com.stripe.android.model.LinkBrand?, update: com.stripe.android.model.LinkBrand?): Any? =
            synchronized(holder) {
                if (holder.value != expect) false else { holder.value = update; true }
            }
    }
}
