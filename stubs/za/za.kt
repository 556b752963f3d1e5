// Stand-in for Compose ui-text font synthesis (obfuscated package za): only the members this app calls.
package za

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.FontWeight

object b_2 {
    private const val ALL = 1
    private const val WEIGHT = 2
    private const val STYLE = 3

    /**
     * synthesizeTypeface: fake bold when [synthesis] allows weight, the request is W600 or more and
     * the font lighter; fake italic when it allows style and the request is italic (fonts are
     * normal style). Anything but a Typeface comes back as it is.
     */
    @JvmStatic
    fun f0(synthesis: Int, typeface: Any?, font: c3.z_2, weight: FontWeight, style: Int): Any? {
        if (typeface !is Typeface) return typeface
        val bold = (synthesis == ALL || synthesis == WEIGHT) && font.b != weight &&
            weight >= FontWeight.W600 && font.b < FontWeight.W600
        val italic = (synthesis == ALL || synthesis == STYLE) && style != 0
        if (!bold && !italic) return typeface
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return Typeface.create(typeface, (if (bold) Typeface.BOLD else 0) or (if (italic && style == 1) Typeface.ITALIC else 0))
        }
        return Typeface.create(typeface, if (bold) weight.weight else font.b.weight, italic && style == 1)
    }
}
