// Stand-in for Flutter's text-input plugin (io.flutter.plugin.editing): only the members this app calls.
package io.flutter.plugin.editing

import android.text.Editable
import android.text.Layout
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.DynamicLayout
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import java.text.BreakIterator

/** TextInputPlugin: b = the input method manager, j = the last input connection handed out. */
open class j_2(@JvmField var b: InputMethodManager) {
    @JvmField var j: InputConnection? = null
}

/** InputConnectionAdaptor: d = the edited text, e = the field's EditorInfo. */
open class d_2(view: View, @JvmField val d: SpannableStringBuilder, @JvmField val e: EditorInfo) :
    BaseInputConnection(view, true) {
    /** The last editor action asked for; the engine that would run it is not here. */
    @JvmField var action: Int = 0
    private val layout: Layout by lazy {
        DynamicLayout(d, TextPaint(), Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
    }

    override fun getEditable(): Editable = d

    override fun performEditorAction(actionCode: Int): Boolean {
        action = actionCode
        return true
    }

    /** Moves the selection end one grapheme left or right; a caret stays collapsed unless shift is held. */
    fun d(isLeft: Boolean, shift: Boolean): Boolean {
        val start = Selection.getSelectionStart(d)
        val end = Selection.getSelectionEnd(d)
        if (start < 0 || end < 0) return false
        val graphemes = BreakIterator.getCharacterInstance().also { it.setText(d.toString()) }
        val next = if (isLeft) maxOf(graphemes.preceding(end), 0)
        else graphemes.following(end).let { if (it == BreakIterator.DONE) d.length else it }
        if (start == end && !shift) setSelection(next, next) else setSelection(start, next)
        return true
    }

    /** Moves (or with shift, extends) the selection one line up or down. */
    fun e(isUp: Boolean, shift: Boolean): Boolean {
        val start = Selection.getSelectionStart(d)
        val end = Selection.getSelectionEnd(d)
        if (start < 0 || end < 0) return false
        beginBatchEdit()
        if (start == end && !shift) {
            if (isUp) Selection.moveUp(d, layout) else Selection.moveDown(d, layout)
            val caret = Selection.getSelectionStart(d)
            setSelection(caret, caret)
        } else {
            if (isUp) Selection.extendUp(d, layout) else Selection.extendDown(d, layout)
            setSelection(Selection.getSelectionStart(d), Selection.getSelectionEnd(d))
        }
        endBatchEdit()
        return true
    }
}
