package app.dispatch2

import android.view.View

typealias MeasureLayoutView = android.view.View
typealias MeasureLayoutViewCompat = android.view.View
typealias MeasurableView = android.view.View
typealias LayoutRequestView = android.view.View

/** Click listener of the given [kind]; kind 3 passes a click on the parent to the binder's child. */
class ClickRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) ((target as app.layout.ParentClickBinder).child as View).performClick()
    }
}
