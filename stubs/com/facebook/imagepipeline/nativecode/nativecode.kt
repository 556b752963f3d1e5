// Stand-in for an obfuscated helper class (com.facebook.imagepipeline.nativecode): only the members this app calls.
package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object b_2 {
    /** TypefaceCompatUtil.mmap: the file at [uri], mapped read-only; null when it cannot be opened. */
    @JvmStatic
    fun B(context: Context, uri: Uri): ByteBuffer? = try {
        (context.contentResolver.openInputStream(uri) as? FileInputStream)?.use {
            it.channel.map(FileChannel.MapMode.READ_ONLY, 0, it.channel.size())
        }
    } catch (e: IOException) {
        null
    }
}
