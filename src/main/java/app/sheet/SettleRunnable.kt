package app.sheet

import android.view.View
import app.tasks.CodeRunnable
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Keeps a side sheet's [view] settling toward [targetState]: [settle] posts the settling step on
 * the next animation frame unless one is [pending].
 */
class SettleRunnable(@JvmField val behavior: SideSheetBehavior<*>, private val view: View) {
    @JvmField var pending = false
    @JvmField var targetState = 0

    fun settle(state: Int) {
        targetState = state
        if (!pending) {
            view.postOnAnimation(CodeRunnable(27, this))
            pending = true
        }
    }
}
