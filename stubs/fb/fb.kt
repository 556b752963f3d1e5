// Stand-in for Play services' parcel helpers (obfuscated package fb): only the members this app calls.
package fb

import android.os.Parcel

object h_2 {
    /** Writes the wrapper as a strong binder. */
    @JvmStatic
    fun b(parcel: Parcel, wrapper: ab.b_2?) = parcel.writeStrongBinder(wrapper)
}
