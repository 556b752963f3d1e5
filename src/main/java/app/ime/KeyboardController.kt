/*
 * Shows or hides the software keyboard for one view, through the system input method service.
 */
package app.ime

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the software keyboard for [view]. */
class KeyboardController(private val view: View) {
    /**
     * The service is looked up again on each call rather than kept.
     */
    private fun imm() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun show() {
        imm().showSoftInput(view, 0)
    }

    fun hide() {
        imm().hideSoftInputFromWindow(view.windowToken, 0)
    }
}
