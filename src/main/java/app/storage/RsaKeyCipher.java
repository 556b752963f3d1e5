/*
 * Keeps one RSA key pair in the Android keystore and uses its private key to unwrap AES keys. The
 * constructor derives the alias from the package name and generates a 2048-bit pair only when that
 * alias holds no key, so building it again reuses the same pair. unwrap reloads the keystore on
 * every call, then initialises the cipher from getCipher with the spec from getParameterSpec.
 */
package app.storage;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.Cipher;

/**
 * RSA key wrapping for secure storage (flutter_secure_storage RSACipher18Implementation). The RSA
 * pair lives in the "AndroidKeyStore" under keyAlias and is created there when it is missing.
 */
public class RsaKeyCipher {
    public final String keyAlias;

    public RsaKeyCipher(Context context) throws Exception {
        keyAlias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore takes no load parameters, but load(null) must still run before any
        // lookup.
        keyStore.load(null);
        if (keyStore.getKey(keyAlias, null) == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // The pair may encrypt and decrypt with SHA-256 or SHA-512 digests, and it allows only
            // PKCS#1 v1.5 padding, the same padding getCipher asks for.
            generator.initialize(new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setKeySize(2048)
                    .build());
            generator.generateKeyPair();
        }
    }

    /** Unwraps an AES key with the private key stored under keyAlias. */
    public Key unwrap(byte[] wrappedKey) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key privateKey = keyStore.getKey(keyAlias, null);
        if (privateKey == null) {
            throw new Exception("No key found under alias: " + keyAlias);
        }
        Cipher cipher = getCipher();
        cipher.init(Cipher.UNWRAP_MODE, privateKey, getParameterSpec());
        // The unwrapped bytes come back as an AES secret key; bytes this private key cannot unwrap
        // make the call throw.
        return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }

    public Cipher getCipher() throws Exception {
        return Cipher.getInstance("RSA/ECB/PKCS1Padding");
    }

    /** PKCS#1 padding takes no parameters. */
    public AlgorithmParameterSpec getParameterSpec() {
        return null;
    }
}
