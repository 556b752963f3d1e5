// Stand-in for the device's "AndroidKeyStore" provider, absent off-device: an in-memory key store and an RSA key-pair generator.
package devicekeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/** Registers "AndroidKeyStore" (KeyStore, KeyPairGenerator.RSA) as the device does at start-up. */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "in-memory stand-in for the device key store") {
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    /** A certificate that only carries the public key of an entry. */
    class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey(): PublicKey = key
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Verification always throws in this stub, unlike the device store's self-signed X.509
         * certificates, which can be verified against their own public key.
         */
        override fun verify(key: PublicKey?) = throw UnsupportedOperationException()
        override fun verify(key: PublicKey?, sigProvider: String?) = throw UnsupportedOperationException()
        override fun toString() = "KeyCertificate(${key.algorithm})"
    }

    /** The key store: alias -> (private key, certificate), kept for the life of the process. */
    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetKey(alias: String?, password: CharArray?): Key? = entries[alias]?.first
        override fun engineGetCertificate(alias: String?): Certificate? = entries[alias]?.second
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? =
            entries[alias]?.let { arrayOf(it.second) }
        override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias!!] = Pair(key!!, chain!![0])
        }
        override fun engineDeleteEntry(alias: String?) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String?) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String?) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        /**
         * Always null in this stub, unlike the device store, which reports when the entry was
         * created.
         */
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? =
            entries.entries.firstOrNull { it.value.second == cert }?.key
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    /** RSA pairs made by the platform's generator and stored under the spec's alias. */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            this.random = random
        }

        override fun generateKeyPair(): KeyPair {
            val s = spec ?: throw IllegalStateException("not initialized")
            val platform = Security.getProviders("KeyPairGenerator.RSA").first { it.name != NAME }
            val generator = KeyPairGenerator.getInstance("RSA", platform)
            generator.initialize(if (s.keySize > 0) s.keySize else 2048, random ?: SecureRandom())
            val pair = generator.generateKeyPair()
            // Entries live only in this process's map and the private key is an ordinary software
            // key, unlike the device store, which keeps keys across restarts and never exports
            // private key bytes. The spec's purposes, digests and paddings are not enforced here.
            entries[s.keystoreAlias] = Pair(pair.private, KeyCertificate(pair.public))
            return pair
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val entries = HashMap<String, Pair<Key, Certificate>>()

        /** Installs the provider unless this class's own copy is there already. */
        @JvmStatic
        fun install() {
            val present = Security.getProvider(NAME)
            if (present?.javaClass == AndroidKeyStoreProvider::class.java) return
            if (present != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
