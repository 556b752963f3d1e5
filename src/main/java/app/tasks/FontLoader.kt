package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.provider.FontRequest
import android.provider.FontsContract

/** Receives the outcome of a font load: the metadata repo, or the reason it failed. */
interface FontLoadCallback {
    fun onLoaded(repo: MetadataRepo)
    fun onFailed(error: Throwable?)
}

/** The emoji font and the metadata read from its "Emji" table. */
class MetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadata: Any?)

/**
 * Loads the emoji font from a font provider. [callback] is set by the caller that asks for the
 * load and cleared by [cleanUp]; [lock] guards it.
 */
class FontLoader(
    @JvmField val context: Context,
    private val request: FontRequest,
    private val fetcher: (Context, FontRequest) -> FontsContract.FontFamilyResult =
        { c, r -> FontsContract.fetchFonts(c, null, r) },
) {
    @JvmField val lock = Any()
    @JvmField var callback: FontLoadCallback? = null

    /** The first font the provider returns; throws when the provider fails or returns none. */
    fun retrieveFontInfo(): FontsContract.FontInfo {
        val result = fetcher(context, request)
        if (result.statusCode != FontsContract.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts?.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Ends the load: the callback is dropped, so no further result is delivered. */
    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
