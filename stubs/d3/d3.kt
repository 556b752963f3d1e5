// Stand-in for Compose text-input internals (obfuscated package d3): only the members this app calls.
package d3

import android.view.View
import android.view.inputmethod.InputMethodManager
import y2.AnnotatedString
import y2.r0_2

/**
 * TextFieldValue: [a] the text, [b] the selection (TextRange packed start shl 32 or end), [c] the
 * composition range or null. Equal when all three are.
 */
class x_2(@JvmField val a: AnnotatedString, @JvmField val b: Long, @JvmField val c: Long? = null) {
    override fun equals(other: Any?) = other is x_2 && a == other.a && b == other.b && c == other.c

    override fun hashCode() = (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode()

    companion object {
        /** copy$default: mask bit 1 keeps the text, bit 2 the selection; the composition is kept. */
        @JvmStatic
        fun a(value: x_2, text: AnnotatedString, selection: Long, mask: Int) =
            x_2(if (mask and 1 != 0) value.a else text, if (mask and 2 != 0) value.b else selection, value.c)
    }
}

/** EditCommand: answers the value with this edit applied. */
fun interface EditCommand {
    fun applyTo(value: x_2): x_2
}

/** Replaces [start, end) of [value]'s text with [text]; the caret goes to [cursor] (clamped), no composition. */
internal fun replace(value: x_2, start: Int, end: Int, text: String, cursor: Int): x_2 {
    val s = value.a.r
    val newText = s.substring(0, start) + text + s.substring(end)
    val c = cursor.coerceIn(0, newText.length)
    return x_2(AnnotatedString(newText), r0_2.of(c, c))
}

/** CommitTextCommand: replaces the composition (else the selection) with [text]. */
class a_2(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    override fun applyTo(value: x_2): x_2 {
        val range = value.c ?: value.b
        val start = r0_2.f(range)
        val end = start + text.length
        val cursor = if (newCursorPosition > 0) end + newCursorPosition - 1 else end + newCursorPosition - text.length
        return replace(value, start, r0_2.e(range), text, cursor)
    }
}

/** SetSelectionCommand: selects [start, end], clamped to the text, lower bound first. */
class SetSelectionCommand(private val start: Int, private val end: Int) : EditCommand {
    override fun applyTo(value: x_2): x_2 {
        val s = start.coerceIn(0, value.a.r.length)
        val e = end.coerceIn(0, value.a.r.length)
        return x_2(value.a, r0_2.of(minOf(s, e), maxOf(s, e)), value.c)
    }
}

/** DeleteSurroundingTextCommand: deletes [after] chars after the selection and [before] chars before it. */
class DeleteSurroundingTextCommand(private val before: Int, private val after: Int) : EditCommand {
    override fun applyTo(value: x_2): x_2 {
        val s = value.a.r
        val min = r0_2.f(value.b)
        val max = r0_2.e(value.b)
        val from = (min - before).coerceAtLeast(0)
        val text = s.substring(0, from) + s.substring(min, max) + s.substring((max + after).coerceAtMost(s.length))
        return x_2(AnnotatedString(text), r0_2.of(from, from + max - min))
    }
}

/** FinishComposingTextCommand: drops the composition. */
object FinishComposingTextCommand : EditCommand {
    override fun applyTo(value: x_2) = x_2(value.a, value.b)
}

/** OffsetMapping. */
interface r_2 {
    fun originalToTransformed(offset: Int): Int
}

/** TextInputSession for [view]: a = updateState(old, new), which tells the IME the new selection and composition. */
class d0_2(private val view: View) {
    fun a(oldValue: x_2?, newValue: x_2) {
        if (oldValue == newValue) return
        val composition = newValue.c
        view.context.getSystemService(InputMethodManager::class.java)?.updateSelection(
            view, r0_2.f(newValue.b), r0_2.e(newValue.b),
            if (composition == null) -1 else r0_2.f(composition), if (composition == null) -1 else r0_2.e(composition),
        )
    }
}
