// Stand-in for Compose UI text internals (obfuscated package y2): only the members this app calls.
package y2

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.Layout
import kotlin.math.roundToInt

/** AnnotatedString: [r] its text; equal by text. */
class AnnotatedString(@JvmField val r: String) {
    override fun equals(other: Any?) = other is AnnotatedString && r == other.r

    override fun hashCode() = r.hashCode()
}

/** TextRange box: [a] packs start (high 32 bits) and end (low 32 bits). */
class r0_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

        /** collapsed */
        @JvmStatic
        fun c(range: Long): Boolean = (range shr 32).toInt() == range.toInt()

        /** min */
        @JvmStatic
        fun f(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

        /** max */
        @JvmStatic
        fun e(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

        /** length (max - min) */
        @JvmStatic
        fun d(range: Long): Int = e(range) - f(range)
    }
}

/** AnnotatedString.Range: [a] item, [b] start, [c] end; equal by value. */
class e_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val a: Any?) {
    override fun equals(other: Any?) = other is e_2 && a == other.a && b == other.b && c == other.c

    override fun hashCode() = ((a?.hashCode() ?: 0) * 31 + b) * 31 + c
}

/**
 * SpanStyle. Of the constructor's values only those this app reads are kept: [a] the foreground
 * (from the colour; 16L = Unspecified), [m] decoration, [n] shadow, [p] draw style. Mask bit 1 =
 * colour, 1 shl 12 = decoration, 1 shl 13 = shadow defaulted.
 */
class j0_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: j3.l?, shadow: v1.p0_2?, mask: Int,
    @JvmField val p: x1.g_2? = null,
) {
    @JvmField val a: j3.n_2 = if (mask and 1 != 0 || color == 16L) j3.n_2.a else j3.ColorStyle(color)
    @JvmField val m: j3.l? = if (mask and (1 shl 12) != 0) null else textDecoration
    @JvmField val n: v1.p0_2? = if (mask and (1 shl 13) != 0) null else shadow
}

/** TextStyle: [a] its span style; b() its colour. */
class TextStyle(@JvmField val a: j0_2) {
    fun b(): Long = a.a.b()
}

/** TextLayoutInput: [b] the style, [f] the overflow mode (3 = Visible). */
class TextLayoutInput(@JvmField val b: TextStyle, @JvmField val f: Int)

/**
 * TextLayoutResult over an android.text.Layout: [a] the input, [b] the laid-out paragraphs,
 * [c] the size given to the text (width shl 32 or height).
 */
class TextLayoutResult(@JvmField val a: TextLayoutInput, @JvmField val b: Layout, @JvmField val c: Long) {
    /** hasVisualOverflow: the paragraphs are wider or taller than the size. */
    fun d(): Boolean = (c shr 32).toInt() < b.width || c.toInt() < b.height

    /** getPathForRange */
    fun i(start: Int, end: Int): Path = Path().also { b.getSelectionPath(start, end, it) }
}

/** MultiParagraph.paint: draws the paragraphs with a colour or a brush, shadow, decoration and style. */
object q {
    @JvmStatic
    fun j(paragraphs: Layout, canvas: x1.DrawCanvas, brush: Shader, alpha: Float, shadow: v1.p0_2, decoration: j3.l, style: x1.g_2) {
        paragraphs.paint.shader = brush
        paragraphs.paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        draw(paragraphs, canvas, shadow, decoration, style)
    }

    @JvmStatic
    fun i(paragraphs: Layout, canvas: x1.DrawCanvas, color: Long, shadow: v1.p0_2, decoration: j3.l, style: x1.g_2) {
        paragraphs.paint.shader = null
        paragraphs.paint.color = (color ushr 32).toInt()
        draw(paragraphs, canvas, shadow, decoration, style)
    }

    private fun draw(paragraphs: Layout, canvas: x1.DrawCanvas, shadow: v1.p0_2, decoration: j3.l, style: x1.g_2) {
        val paint = paragraphs.paint
        paint.isUnderlineText = decoration.a and 1 != 0
        paint.isStrikeThruText = decoration.a and 2 != 0
        if (shadow === v1.p0_2.d) paint.clearShadowLayer()
        else paint.setShadowLayer(shadow.blurRadius, shadow.offsetX, shadow.offsetY, (shadow.color ushr 32).toInt())
        paint.style = if (style === x1.g_2.a) Paint.Style.FILL else Paint.Style.STROKE
        paragraphs.draw(canvas.nativeCanvas)
    }
}
