// Stand-in for Stripe's API client (com.stripe.android.networking): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.networking

import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams

/** The API client. No request leaves the device here: each one is kept in [requests]. */
open class StripeApiRepository {
    @JvmField val requests = ArrayList<Any?>()

    private fun send(request: Any?): Any? {
        requests.add(request)
        return Unit
    }

    companion object {
        @JvmStatic
        fun J(repository: StripeApiRepository, params: PaymentMethodCreateParams, continuation: hh.j_2): Any? =
            repository.send(params)

        @JvmStatic
        fun s(repository: StripeApiRepository, params: PaymentMethodUpdateParams, continuation: hh.j_2): Any? =
            repository.send(params)

        @JvmStatic
        fun f(repository: StripeApiRepository, params: ConfirmationTokenParams, continuation: hh.j_2): Any? =
            repository.send(params)

        @JvmStatic
        fun Q(
            repository: StripeApiRepository, params: ConfirmSetupIntentParams, options: ApiRequest.Options,
            continuation: hh.j_2,
        ): Any? = repository.send(params to options)

        @JvmStatic
        fun i(
            params: ConfirmPaymentIntentParams, repository: StripeApiRepository, options: ApiRequest.Options,
            continuation: hh.j_2,
        ): Any? = repository.send(params to options)
    }
}
