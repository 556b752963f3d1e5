// Stand-in for Compose foundation text internals (obfuscated package l0): only the members this app calls.
package l0

import android.view.View
import androidx.fragment.app.FragmentManager

/** KeyCommand, in the library's order (the ordinal picks the action). */
enum class k0_2 {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END,
    LINE_LEFT, LINE_RIGHT, UP, DOWN, CENTER, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE, CUT,
    DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_PREV_WORD, DELETE_NEXT_WORD, DELETE_FROM_LINE_START,
    DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN,
    SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END, SELECT_LEFT_WORD, SELECT_RIGHT_WORD,
    SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END, SELECT_LINE_LEFT,
    SELECT_LINE_RIGHT, DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE,
}

/**
 * LegacyTextFieldState: [processor] its edit processor, [x] its IME-action handler, d() the
 * current layout, [A]/[B] the highlight ranges (y2.r0_2 states), [y] the highlight paint, [z]
 * the selection background colour.
 */
class t0_2(@JvmField val processor: a1.n1_2, @JvmField val x: ImeActionHandler) {
    @JvmField var layoutResult: TextLayoutResultProxy? = null
    @JvmField val A = a1.m1_2(y2.r0_2(0L))
    @JvmField val B = a1.m1_2(y2.r0_2(0L))
    @JvmField val y = v1.ComposePaint()
    @JvmField var z = 16L

    fun d(): TextLayoutResultProxy? = layoutResult
}

/** TextLayoutResultProxy: [a] the layout, [visibleHeight] the height of the visible text field. */
class TextLayoutResultProxy(@JvmField val a: y2.TextLayoutResult, @JvmField val visibleHeight: Float)

/** The state's IME-action handler: [r] the keyboard-action runner. */
class ImeActionHandler(@JvmField val r: KeyboardActionRunner)

/** KeyboardActionRunner: [r] the keyboard actions it runs. */
class KeyboardActionRunner(@JvmField val r: KeyboardActions)

/** KeyboardActions by IME action: b runs the one for [imeAction], answering whether there was one. */
class KeyboardActions(private val actions: Map<Int, () -> Unit>) {
    fun b(imeAction: Int): Boolean {
        val action = actions[imeAction] ?: return false
        action()
        return true
    }
}

/**
 * TextFieldKeyInput: [a] state, [b] selection manager, [e] single line, [h] undo history,
 * [k] onValueChange, [l] IME action.
 */
class e1_2(
    @JvmField val a: t0_2,
    @JvmField val b: w0.n0_2,
    @JvmField val e: Boolean,
    @JvmField val h: UndoManager?,
    @JvmField val k: (d3.x_2) -> Unit,
    @JvmField val l: Int,
) {
    /** Applies the edit commands after finishing any composition, then reports the new value. */
    fun a(commands: List<*>) {
        k(a.processor.N(listOf(d3.FinishComposingTextCommand) + commands))
    }
}

/**
 * UndoManager: [a] undo stack top, [b] redo stack top (i6.n_2 entries: r = next, s = value),
 * [c] characters stored. a(value) = makeSnapshot.
 */
class UndoManager {
    @JvmField var a: i6.n_2? = null
    @JvmField var b: i6.n_2? = null
    @JvmField var c = 0

    fun a(value: d3.x_2) {
        val top = a
        if (top != null && value == top.s) return
        if (top != null && value.a == (top.s as d3.x_2).a) {
            top.s = value
            return
        }
        a = i6.n_2(13, top, value)
        b = null
        c += value.a.r.length
    }
}

/** TextContextMenuItems: [q] key, [r] label string, [s] icon (0 = none). */
enum class z0_2(@JvmField val r: Int, @JvmField val s: Int) {
    Autofill(android.R.string.autofill, 0);

    val q: Any get() = this
}

/**
 * R8-merged Function1 over views; kind 3 (AndroidViewBinding release): removes the fragment that
 * [fragmentManager] holds for the container's id, unless its state is saved.
 */
class j1_2(private val kind: Int, private val fragmentManager: Any?) : (View) -> Unit {
    override fun invoke(container: View) {
        val manager = fragmentManager as FragmentManager? ?: return
        val fragment = manager.findFragmentById(container.id) ?: return
        if (!manager.isStateSaved) manager.removeNow(fragment)
    }
}
