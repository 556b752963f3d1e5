// Stand-in for Compose foundation text-selection internals (obfuscated package w0): only the members this app calls.
package w0

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Layout
import java.text.BreakIterator
import kotlin.coroutines.Continuation
import y2.r0_2

/** TextPreparedSelectionState: [a] the cached x of vertical moves. */
class TextPreparedSelectionState {
    @JvmField var a: Float? = null
}

/**
 * TextFieldPreparedSelection over [h] (the value the command starts from): [f] the selection
 * being prepared, [g] the text, [i] the layout proxy and [c] its layout, [e] the cached-x state.
 * Moves act on non-empty text; all but p(), UP/DOWN and PAGE moves reset the cached x.
 */
class f0_2(@JvmField val h: d3.x_2, @JvmField val i: l0.TextLayoutResultProxy?, @JvmField val e: TextPreparedSelectionState) {
    @JvmField val c: y2.TextLayoutResult? = i?.a
    @JvmField var f: Long = h.b
    @JvmField val g: y2.AnnotatedString = h.a

    private val text get() = g.r
    private val layout: Layout? get() = c?.b

    /** The selection's end (where the caret moves from). */
    val end: Int get() = f.toInt()

    /** setSelection */
    fun q(start: Int, end: Int) {
        f = r0_2.of(start, end)
    }

    private fun cursor(offset: Int) = q(offset, offset)

    private inline fun move(block: () -> Unit) {
        e.a = null
        if (text.isNotEmpty()) block()
    }

    /** isLtr: the paragraph at the end is not right-to-left (true without a layout). */
    fun f(): Boolean {
        val l = layout ?: return true
        return l.getParagraphDirection(l.getLineForOffset(end)) != Layout.DIR_RIGHT_TO_LEFT
    }

    /** The preceding character (grapheme) boundary, or -1. */
    fun precedingChar(): Int = chars().preceding(end)

    /** The following character (grapheme) boundary, or -1. */
    fun nextChar(): Int = chars().following(end)

    private fun chars() = BreakIterator.getCharacterInstance().also { it.setText(text) }

    private fun words() = BreakIterator.getWordInstance().also { it.setText(text) }

    private fun isWordChar(index: Int) = Character.isLetterOrDigit(text[index])

    /** nextWordOffset: the end of the next word (null without a layout). */
    fun d(): Int? {
        if (layout == null) return null
        val words = words()
        var offset = end
        while (offset < text.length) {
            val next = words.following(offset)
            if (next == BreakIterator.DONE) break
            if (isWordChar(next - 1)) return next
            offset = next
        }
        return text.length
    }

    /** previousWordOffset: the start of the previous word (null without a layout). */
    fun e(): Int? {
        if (layout == null) return null
        val words = words()
        var offset = end
        while (offset > 0) {
            val previous = words.preceding(offset)
            if (previous == BreakIterator.DONE) break
            if (isWordChar(previous)) return previous
            offset = previous
        }
        return 0
    }

    /** The start of the line holding the selection's min (null without a layout). */
    fun lineStart(): Int? = layout?.let { it.getLineStart(it.getLineForOffset(r0_2.f(f))) }

    /** The visible end of the line holding the selection's max (null without a layout). */
    fun lineEnd(): Int? = layout?.let { it.getLineVisibleEnd(it.getLineForOffset(r0_2.e(f))) }

    /** moveCursorLeft */
    fun i() = move { if (f()) prev() else next() }

    /** moveCursorRight */
    fun m() = move { if (f()) next() else prev() }

    private fun prev() {
        val offset = precedingChar()
        if (offset != -1) cursor(offset)
    }

    private fun next() {
        val offset = nextChar()
        if (offset != -1) cursor(offset)
    }

    /** moveCursorNextByParagraph */
    fun j() = move {
        val max = r0_2.e(f)
        var offset = paragraphEnd(max)
        if (offset == max && offset != text.length) offset = paragraphEnd(offset + 1)
        cursor(offset)
    }

    /** moveCursorPrevByParagraph */
    fun l() = move {
        val min = r0_2.f(f)
        var offset = paragraphStart(min)
        if (offset == min && offset != 0) offset = paragraphStart(offset - 1)
        cursor(offset)
    }

    private fun paragraphEnd(from: Int): Int = text.indexOf('\n', from).let { if (it < 0) text.length else it }

    private fun paragraphStart(from: Int): Int = if (from <= 0) 0 else text.lastIndexOf('\n', from - 1) + 1

    /** moveCursorToLineEnd */
    fun n() = move { lineEnd()?.let(::cursor) }

    /** moveCursorToLineStart */
    fun o() = move { lineStart()?.let(::cursor) }

    /** selectMovement: keeps the original selection's start, the new end. */
    fun p() {
        if (text.isNotEmpty()) f = r0_2.of((h.b shr 32).toInt(), end)
    }

    /** jumpByLinesOffset: the offset [lines] lines away at the cached x (0 / length past the first / last line). */
    fun g(result: y2.TextLayoutResult, lines: Int): Int {
        val l = result.b
        val x = e.a ?: l.getPrimaryHorizontal(end).also { e.a = it }
        val line = l.getLineForOffset(end) + lines
        if (line < 0) return 0
        if (line >= l.lineCount) return text.length
        if (if (f()) x >= l.getLineRight(line) else x <= l.getLineLeft(line)) return l.getLineVisibleEnd(line)
        return l.getOffsetForHorizontal(line, x)
    }

    /** jumpByPagesOffset: the offset one visible height per page above or below the caret. */
    fun h(proxy: l0.TextLayoutResultProxy, pages: Int): Int {
        val l = proxy.a.b
        val y = l.getLineTop(l.getLineForOffset(end)) + proxy.visibleHeight * pages
        return l.getOffsetForHorizontal(l.getLineForVertical(y.toInt()), l.getPrimaryHorizontal(end))
    }

    /** deleteIfSelectedOr: a collapsed selection gives [orElse]'s command; else the selection is deleted. */
    fun a(orElse: (f0_2) -> Any?): List<*>? {
        if (r0_2.c(f)) return orElse(this)?.let { listOf(it) }
        val min = r0_2.f(f)
        return listOf(d3.a_2("", 0), d3.SetSelectionCommand(min, min))
    }
}

/**
 * TextFieldSelectionManager: n() the value, j() editable, k() enabled, [d] the field state,
 * [h] the clipboard, [x] whether the clipboard has a clip, [textToolbarShown], [requestAutofill].
 * Edits go to [onValueChange] (and become the value).
 */
class n0_2(
    @JvmField var value: d3.x_2,
    private val onValueChange: (d3.x_2) -> Unit,
    @JvmField val h: ClipboardManager?,
    private val editable: Boolean,
    private val enabled: Boolean,
) {
    @JvmField var d: l0.t0_2? = null
    @JvmField val x = a1.m1_2(h?.hasPrimaryClip() == true)
    @JvmField var textToolbarShown = false
    @JvmField var requestAutofill: (() -> Unit)? = null

    fun n(): d3.x_2 = value

    fun j(): Boolean = editable

    fun k(): Boolean = enabled

    fun change(newValue: d3.x_2) {
        value = newValue
        onValueChange(newValue)
    }

    private fun selected() = value.a.r.substring(r0_2.f(value.b), r0_2.e(value.b))

    private fun withText(text: String, caret: Int) = d3.x_2(y2.AnnotatedString(text), r0_2.of(caret, caret))

    private fun toClipboard() {
        h?.setPrimaryClip(ClipData.newPlainText(null, selected()))
        x.setValue(h != null)
    }

    /** copy: the selected text to the clipboard; [cancelSelection] collapses it at its max. */
    fun d(cancelSelection: Boolean) {
        if (r0_2.c(value.b)) return
        toClipboard()
        if (cancelSelection) change(withText(value.a.r, r0_2.e(value.b)))
    }

    /** paste: the clip's text replaces the selection; the caret follows it. */
    fun p() {
        val clip = h?.primaryClip ?: return
        if (clip.itemCount == 0) return
        replaceSelection(clip.getItemAt(0).text?.toString() ?: return)
    }

    /** cut: copy, then delete the selection. */
    fun f() {
        if (r0_2.c(value.b)) return
        toClipboard()
        replaceSelection("")
    }

    /** [insert] takes the selection's place; the caret goes after it. */
    private fun replaceSelection(insert: String) {
        val min = r0_2.f(value.b)
        change(d3.replace(value, min, r0_2.e(value.b), insert, min + insert.length))
    }

    fun selectAll() {
        change(d3.x_2(value.a, r0_2.of(0, value.a.r.length)))
    }

    fun autofill() {
        requestAutofill?.invoke()
    }
}

/** Suspend lambda (receiver, continuation) on [manager]: kind 1 cut, 2 copy (selection kept), 3 paste. */
class h0_2(
    private val manager: n0_2,
    @JvmField val completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            1 -> manager.f()
            2 -> manager.d(false)
            3 -> manager.p()
        }
        return Unit
    }
}

/** R8-merged Function0 on [manager]: kind 0 the close predicate (!textToolbarShown), 1 selectAll, 2 autofill. */
class q0_2(private val manager: n0_2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> !manager.textToolbarShown
        1 -> manager.selectAll()
        else -> manager.autofill()
    }
}
