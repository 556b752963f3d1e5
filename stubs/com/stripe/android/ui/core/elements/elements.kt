// Stand-in for Stripe UI-core elements (com.stripe.android.ui.core.elements): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.ui.core.elements

import android.content.Context
import android.view.textclassifier.TextClassification

/**
 * R8-merged Function0 onClick. Kind 19: the item's onClick with the session; kind 20: the
 * classification's click listener, else its intent; built from a scope and a task: launches the
 * task in the scope at once.
 */
class m_2(private val kind: Int, private val a: Any?, private val b: Any?) : () -> Unit {
    constructor(scope: hi.a0_2, task: w0.h0_2) : this(0, scope, task)

    override fun invoke() {
        when (kind) {
            19 -> (a as o0.d_2).d(b as o0.g_2)
            20 -> {
                val classification = b as TextClassification
                @Suppress("DEPRECATION")
                val listener = classification.onClickListener
                @Suppress("DEPRECATION")
                if (listener != null) listener.onClick(null) else (a as Context).startActivity(classification.intent)
            }
            else -> hi.d0_2.v(a, null, b!!, 1)
        }
    }
}
