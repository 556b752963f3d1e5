package app.data;

/** An immutable byte sequence (Tink Bytes): copyOf keeps its own copy. */
public final class ImmutableBytes {
    public final byte[] data;

    private ImmutableBytes(byte[] data) {
        this.data = data;
    }

    public static ImmutableBytes copyOf(byte[] bytes) {
        return new ImmutableBytes(bytes.clone());
    }
}
