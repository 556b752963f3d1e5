// Stand-in for Stripe Financial Connections' error screens (com.stripe.android.financialconnections.features.common): composable bodies only; the SDK is not rebuilt.
package com.stripe.android.financialconnections.features.common

/** ErrorContentKt: composable and list-content bodies; each returns Unit. */
object ErrorContentKt {
    /** LazyListScope content of an error screen. */
    @JvmStatic
    fun j(onClick: (Any?, Any?) -> Unit, title: String, content: String, scope: g0.q): Any? = Unit

    @JvmStatic
    fun l(error: Any?, composer: Any?, changed: Int?): Any? = Unit

    @JvmStatic
    fun d(error: Any?, composer: Any?, changed: Int?): Any? = Unit

    @JvmStatic
    fun g(error: Any?, composer: Any?, changed: Int?): Any? = Unit

    @JvmStatic
    fun e(error: Any?, composer: Any?, changed: Int?): Any? = Unit

    @JvmStatic
    fun i(error: Any?, composer: Any?, changed: Int?): Any? = Unit
}

/** SharedPartnerAuthKt: list-content body of the partner-auth screen; the UI is not rebuilt, so it emits nothing. */
object SharedPartnerAuthKt {
    @JvmStatic
    fun f(prepane: com.stripe.android.financialconnections.model.OauthPrepane, onClick: Function1<*, *>, scope: g0.q): Any? = Unit
}

/** VerificationSectionKt: composable body of the OTP section; the UI is not rebuilt, so it emits nothing. */
object VerificationSectionKt {
    @JvmStatic
    fun c(
        focus: o2.l2_2, error: com.stripe.android.financialconnections.domain.ConfirmVerification.OTPError, text: String,
    ): Any? = Unit
}
