package app.dispatch

import java.security.GeneralSecurityException

/** Tink's security failures, thrown from callers that declare no checked exception. */
object SecurityErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw GeneralSecurityException(message)
}
