// Stand-in for Stripe Link's injection types (com.stripe.android.link.injection): type names only; the SDK is not rebuilt.
package com.stripe.android.link.injection

open class LinkComponent
