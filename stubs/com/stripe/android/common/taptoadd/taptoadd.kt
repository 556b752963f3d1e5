// Stand-in for Stripe's tap-to-add screen (com.stripe.android.common.taptoadd): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.common.taptoadd

import android.view.View

open class TapToAddActivity {
    companion object {
        /** DisposableEffect body of the screen: the UI is not rebuilt, so it leaves nothing to dispose. */
        @JvmStatic
        fun o(activity: TapToAddActivity, view: View, scope: a1.s0_2): Any? = Unit
    }
}
