// Stand-in for Stripe Link's inline signup (com.stripe.android.link.ui.inline): type names only; the SDK is not rebuilt.
package com.stripe.android.link.ui.inline

open class UserInput
