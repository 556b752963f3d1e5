// Stand-in for Material's carousel (com.google.android.material.carousel): only the members this app calls; the library is not rebuilt.
package com.google.android.material.carousel

/** CarouselLayoutManager: o0 = refreshKeylineState (the keylines are not rebuilt here). */
open class CarouselLayoutManager {
    open fun o0() {}
}
