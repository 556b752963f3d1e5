// Stand-in for React Native Stripe SDK (com.reactnativestripesdk): only the members this app calls; the SDK is not rebuilt.
package com.reactnativestripesdk

import android.app.Activity

/** The custom payment method activity; finish() is Activity's. */
open class CustomPaymentMethodActivity : Activity()
