/*
 * Mutable holder of one payment or setup confirmation. Reading a lateinit field before it is set
 * throws UninitializedPropertyAccessException.
 */
package app.dispatch2

import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import confirm.ConfirmScope

/** What one payment or setup confirmation needs, made within [scope]. */
class ConfirmRequest(val scope: ConfirmScope) {
    lateinit var stripe: Stripe
    lateinit var clientSecret: String
    lateinit var paymentMethodType: String
    /**
     * The payment intent and setup intent fields start null, and nothing here requires either pair
     * to be set.
     */
    var paymentIntentId: String? = null
    var confirmPaymentIntentParams: ConfirmPaymentIntentParams? = null
    var setupIntentId: String? = null
    var confirmSetupIntentParams: ConfirmSetupIntentParams? = null
    var stripeAccountId: String? = null
    var returnUrl: String? = null
}
