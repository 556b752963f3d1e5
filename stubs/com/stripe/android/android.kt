// Stand-in for Stripe's client entry point (com.stripe.android): type names only; the SDK is not rebuilt.
package com.stripe.android

open class Stripe
