// Stand-in for Stripe Link's wallet UI (com.stripe.android.link.ui.wallet): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.link.ui.wallet

open class AddPaymentMethodOption

open class WalletPaymentMethodMenuItem

/** WalletPaymentMethodMenuKt: the menu's item-click body (returns Unit). */
object WalletPaymentMethodMenuKt {
    @JvmStatic
    fun b(onEdit: () -> Unit, onSetDefault: () -> Unit, onRemove: () -> Unit, item: WalletPaymentMethodMenuItem): Any? = Unit
}

/** WalletScreenKt: the add-payment-method option click body (returns Unit). */
object WalletScreenKt {
    @JvmStatic
    fun y(onOptionClick: (Any?) -> Unit, scope: hi.a0_2, onDismiss: (Any?) -> Unit, option: AddPaymentMethodOption): Any? = Unit
}

/** R8-merged composable lambda; kind 29 = a context-menu item's label. */
class e_2(private val kind: Int, private val item: Any?) : () -> String {
    override fun invoke(): String = (item as o0.d_2).b
}

/** PaymentDetailsKt: a bank account row's composable body (returns Unit). */
object PaymentDetailsKt {
    @JvmStatic
    fun b(account: com.stripe.android.model.ConsumerPaymentDetails.BankAccount, composer: app.dispatch.q, changed: Int?): Any? = Unit
}
