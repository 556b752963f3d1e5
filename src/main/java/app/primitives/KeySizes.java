package app.primitives;

import java.security.InvalidAlgorithmParameterException;

/** AES key-size rule (Tink Validators). */
public final class KeySizes {
    private KeySizes() {
    }

    /** Only 16- and 32-byte keys are accepted; the message gives the size in bits. */
    public static void validateAes(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }
}
