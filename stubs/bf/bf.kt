// Stand-in for stripe-react-native's address sheet (obfuscated package bf): only the members this app calls.
package bf

import android.content.Context
import android.widget.FrameLayout

/** A pending launcher of the sheet; [disposed] once let go. */
class b_2 {
    @JvmField var disposed = false
}

/**
 * AddressSheetView: [A] the pending launcher, [q] its react context, [r] whether the sheet is
 * shown; a() reports an error result, kept in [errorResult].
 */
class d_2(context: Context, @JvmField val q: z9.e_2) : FrameLayout(context) {
    @JvmField var A: b_2? = null
    @JvmField var r = false
    @JvmField var errorResult: z9.j_2? = null

    fun a(result: z9.j_2) {
        errorResult = result
    }
}
