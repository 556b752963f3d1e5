package app.textinput

import android.content.Context
import android.view.View
import app.ime.KeyboardController
import app.keyboard.KeyboardHolder
import app.lazyinit.LazyValue

/** What a text field asks of the input method; the order of the constants is relied on. */
enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** The view's input method manager (looked up on first use) and its keyboard controller. */
class InputMethodHost(@JvmField val view: View) {
    @JvmField val inputMethodManager = LazyValue { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) }
    @JvmField val keyboard = KeyboardHolder(KeyboardController(view))
}

/** Commands waiting for the next pass, in order. */
class CommandQueue {
    @JvmField var content = arrayOfNulls<Any?>(16)
    @JvmField var size = 0

    fun add(command: TextInputCommand) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = command
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** Text input of [view]: commands are queued, then applied together by one pass. */
class TextInputService(@JvmField val view: View) {
    @JvmField val host = InputMethodHost(view)
    @JvmField val commands = CommandQueue()
    @JvmField var frameCallback: Runnable? = null
}
