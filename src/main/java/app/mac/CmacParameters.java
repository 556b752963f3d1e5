/*
 * Holds the key size, tag size and output-prefix variant of an AES-CMAC key, each set once by the
 * constructor.
 */
package app.mac;

/** Tink AesCmacParameters. */
public final class CmacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final Variant variant;

    public CmacParameters(int keySizeBytes, int tagSizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
