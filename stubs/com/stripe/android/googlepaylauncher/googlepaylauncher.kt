// Stand-in for Stripe's Google Pay launcher (com.stripe.android.googlepaylauncher): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.googlepaylauncher

open class GooglePayEnvironment

/** A launcher for [config] in [environment], hosted by [host] (a fragment or a context). */
class GooglePayLauncher(val host: Any?, val config: Config, val environment: GooglePayEnvironment) {
    open class Config

    companion object {
        @JvmStatic
        fun c(fragment: androidx.fragment.app.k0_2, config: Config, environment: GooglePayEnvironment): Any? =
            GooglePayLauncher(fragment, config, environment)
    }
}

object GooglePayLauncherKt {
    @JvmStatic
    fun b(config: GooglePayLauncher.Config, context: android.content.Context, environment: GooglePayEnvironment): Any? =
        GooglePayLauncher(context, config, environment)
}
