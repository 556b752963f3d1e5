// Stand-in for Stripe core networking (com.stripe.android.core.networking): type names only; the SDK is not rebuilt.
package com.stripe.android.core.networking

open class ApiRequest {
    open class Options
}
