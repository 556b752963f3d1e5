// Stand-in for obfuscated Google Play services internals (com.google.android.gms.internal.auth): only the members this app calls.
package com.google.android.gms.internal.auth

/** Block helpers of AES-CMAC (Tink AesUtil). */
object p_2 {
    /** Doubling in GF(2^128): shift one bit left; if the top bit fell off, xor 0x87 into the last byte. */
    @JvmStatic
    fun l(block: ByteArray): ByteArray {
        require(block.size == 16) { "value must be a block." }
        val out = ByteArray(16)
        for (i in 0 until 16) {
            val next = if (i < 15) (block[i + 1].toInt() and 0xff) ushr 7 else 0
            out[i] = ((block[i].toInt() shl 1) or next).toByte()
        }
        if (block[0].toInt() and 0x80 != 0) out[15] = (out[15].toInt() xor 0x87).toByte()
        return out
    }
}

/**
 * Merged callbacks; kind 0 is Flutter's per-responder key-event callback: r is the shared
 * app.ui.SideSheetController, q whether this callback has answered already.
 */
open class t_2(@JvmField val kind: Int) {
    @JvmField var r: Any? = null
    @JvmField var q: Boolean = false

    fun onKeyEventHandled(handled: Boolean) {
        check(!q) { "The onKeyEventHandledCallback should be called exactly once." }
        q = true
        (r as app.ui.SideSheetController).onResponse(handled)
    }
}

/** Emoji metadata reader (emoji2 MetadataListReader in role). */
object j_2 {
    /**
     * The "Emji" data map of the OpenType "meta" table in [font], as a buffer of its own;
     * IOException when the font has none.
     */
    @JvmStatic
    fun C(font: java.nio.ByteBuffer): java.nio.ByteBuffer {
        val b = font.duplicate().order(java.nio.ByteOrder.BIG_ENDIAN)
        val tables = b.getShort(4).toInt() and 0xFFFF
        for (t in 0 until tables) {
            val record = 12 + 16 * t
            if (b.getInt(record) != 0x6D657461) continue // "meta"
            val meta = b.getInt(record + 8)
            val maps = b.getInt(meta + 12)
            for (m in 0 until maps) {
                val map = meta + 16 + 12 * m
                if (b.getInt(map) == 0x456D6A69) { // "Emji"
                    b.position(meta + b.getInt(map + 4))
                    b.limit(b.position() + b.getInt(map + 8))
                    return b.slice()
                }
            }
        }
        throw java.io.IOException("Cannot read metadata.")
    }
}
