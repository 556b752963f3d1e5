package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.provider.FontsContract
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.abs

/** Holds the typeface factory for the running platform. */
object TypefaceHelper {
    @JvmField val impl = FontInfoTypefaces()
}

/** Makes typefaces from the fonts a font provider returned. */
class FontInfoTypefaces {
    /**
     * The font nearest to [style] (bit 0 bold, bit 1 italic) among those the provider returned
     * OK, opened through the content resolver; null when there is none or it cannot be read.
     */
    fun createFromFontInfo(context: Context, fonts: Array<FontsContract.FontInfo>, style: Int): Typeface? {
        val weight = if (style and Typeface.BOLD != 0) 700 else 400
        val italic = style and Typeface.ITALIC != 0
        val best = fonts.filter { it.resultCode == 0 }
            .minByOrNull { abs(it.weight - weight) * 2 + if (it.isItalic == italic) 0 else 1 } ?: return null
        return try {
            (context.contentResolver.openInputStream(best.uri) as? FileInputStream)?.use {
                Typeface.Builder(it.fd).setTtcIndex(best.ttcIndex).setWeight(best.weight).setItalic(best.isItalic).build()
            }
        } catch (e: IOException) {
            null
        }
    }
}
