// Stand-in for Stripe's intent confirmation challenge (com.stripe.android.challenge.confirmation): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.challenge.confirmation

open class IntentConfirmationChallengeActivity {
    companion object {
        /** The screen's composable body: the UI is not rebuilt, so it emits nothing. */
        @JvmStatic
        fun n(activity: IntentConfirmationChallengeActivity, composer: app.dispatch.q, changed: Int?): Any? = Unit
    }
}
