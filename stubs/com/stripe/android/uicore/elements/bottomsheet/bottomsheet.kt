// Stand-in for Stripe's UI-core bottom sheet (com.stripe.android.uicore.elements.bottomsheet): type names only; the SDK is not rebuilt.
package com.stripe.android.uicore.elements.bottomsheet

open class StripeBottomSheetState
