package app.mac;

/** Tink HmacParameters (the parts this app reads). */
public final class HmacParameters {
    public final int keySizeBytes;
    public final Variant variant;

    public HmacParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
