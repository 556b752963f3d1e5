// Stand-in for Stripe Financial Connections' theme singletons (a class name with '$', so Java): only the members this app calls; the SDK is not rebuilt.
package com.stripe.android.financialconnections.ui.theme;

public final class ComposableSingletons$LayoutKt {
    private ComposableSingletons$LayoutKt() {}

    /** A lazy item's composable body: the UI is not rebuilt, so it emits nothing. */
    public static Object g(g0.v_2 scope, app.dispatch.q composer, Integer changed) {
        return kotlin.Unit.INSTANCE;
    }
}
