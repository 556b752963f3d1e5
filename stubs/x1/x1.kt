// Stand-in for Compose drawscope internals (obfuscated package x1): only the members this app calls.
package x1

import android.graphics.Paint
import android.graphics.Path

/** DrawScope: d0 = its draw context. */
interface d_2 {
    fun d0(): DrawContext
}

/** DrawContext: r = its canvas. */
class DrawContext(@JvmField val canvas: DrawCanvas) {
    fun r(): DrawCanvas = canvas
}

/** Compose Canvas over an android.graphics.Canvas: j = drawPath, g = save, r = restore. */
class DrawCanvas(@JvmField val nativeCanvas: android.graphics.Canvas) {
    fun j(path: Path, paint: Paint) = nativeCanvas.drawPath(path, paint)

    fun g() {
        nativeCanvas.save()
    }

    fun r() = nativeCanvas.restore()
}

/** DrawStyle; [a] Fill. */
open class g_2 {
    companion object {
        @JvmField val a = g_2()
    }
}
