/*
 * XORs two byte arrays into a new array; xor requires equal lengths and passes whole arrays to
 * xorRange, which checks the bounds before the loop.
 */
package app.bytes;

/** Byte-array XOR (Tink Bytes). Inputs are never modified. */
public final class ByteOps {
    private ByteOps() {
    }

    public static byte[] xorRange(byte[] x, int offsetX, byte[] y, int offsetY, int length) {
        // Subtracting the length rather than adding it to the offset keeps a large offset from
        // overflowing int.
        if (length < 0 || x.length - length < offsetX || y.length - length < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // Example: xorRange({1,2,3}, 1, {4,5}, 0, 2) gives {2^4, 3^5}, which is {6,6}.
            result[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        }
        return result;
    }

    public static byte[] xor(byte[] x, byte[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        return xorRange(x, 0, y, 0, x.length);
    }
}
