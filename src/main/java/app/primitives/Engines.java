/*
 * Hands out ciphers through a factory-and-source chain: Engines.cipher.provider.getInstance(name)
 * calls Cipher.getInstance, which throws when no installed provider supports the transformation.
 */
package app.primitives;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;

/** Engine factories (Tink EngineFactory); the platform's providers do the work. */
public final class Engines {
    public static final Factory cipher = new Factory();

    private Engines() {
    }

    public static final class Factory {
        public final Source provider = new Source();
    }

    public static final class Source {
        /**
         * The result is typed Object, so callers cast it to Cipher.
         */
        public Object getInstance(String algorithm) throws GeneralSecurityException {
            return Cipher.getInstance(algorithm);
        }
    }
}
