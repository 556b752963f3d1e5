// Stand-in for Stripe Link's models (com.stripe.android.link.model): type names only; the SDK is not rebuilt.
package com.stripe.android.link.model

open class LinkAccount
