// Stand-in for Compose foundation key-command internals (obfuscated package fi): only the members this app calls.
package fi

import d3.DeleteSurroundingTextCommand
import w0.f0_2

/**
 * R8-merged Function1 over a prepared selection, giving the delete command for a collapsed caret
 * (null when there is nothing to delete toward): 18 previous char, 19 next char, 20 previous word,
 * 21 next word, 22 to line start, 23 to line end.
 */
class f_2(private val kind: Int) : (f0_2) -> Any? {
    override fun invoke(p: f0_2): Any? {
        val end = p.end
        return when (kind) {
            18 -> p.precedingChar().takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(end - it, 0) }
            19 -> p.nextChar().takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(0, it - end) }
            20 -> p.e()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            21 -> p.d()?.let { DeleteSurroundingTextCommand(0, it - end) }
            22 -> p.lineStart()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            else -> p.lineEnd()?.let { DeleteSurroundingTextCommand(0, it - end) }
        }
    }
}
