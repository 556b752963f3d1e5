// Stand-in for Material's side sheet (com.google.android.material.sidesheet): only the members this app calls; the library is not rebuilt.
package com.google.android.material.sidesheet

import android.view.View
import android.widget.OverScroller

/** ViewDragHelper in role: f = continueSettling(true), true while [scroller] still moves. */
class DragHelper(@JvmField val scroller: OverScroller) {
    fun f(): Boolean = scroller.computeScrollOffset()
}

/** SideSheetBehavior: [i] its drag helper, [h] its state (2 = settling), s = setStateInternal. */
open class SideSheetBehavior<V : View> {
    @JvmField var i: DragHelper? = null
    @JvmField var h = 0

    fun s(state: Int) {
        h = state
    }
}
