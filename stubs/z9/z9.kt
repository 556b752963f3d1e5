// Stand-in for React Native bridge pieces (obfuscated package z9): only the members this app calls.
package z9

import android.os.Handler
import android.os.Looper

/** A result payload (error) of a sheet. */
open class j_2

/** The main-thread handler. */
object h_2 {
    @JvmField val a = Handler(Looper.getMainLooper())
}

/** React context in role: [b] its event dispatcher source. */
class e_2(@JvmField val b: Any?)
