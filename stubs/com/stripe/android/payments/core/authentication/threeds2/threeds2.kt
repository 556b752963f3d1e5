// Stand-in for Stripe's 3DS2 helpers (com.stripe.android.payments.core.authentication.threeds2): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.payments.core.authentication.threeds2

/** R8-merged throw helpers. */
object b_2 {
    /** The default branch of an exhaustive when. */
    @JvmStatic
    fun n(): Nothing = throw NoWhenBranchMatchedException()

    /** Throws IllegalArgumentException(prefix + key + suffix). */
    @JvmStatic
    fun o(key: Any?, suffix: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + key + suffix)
}
