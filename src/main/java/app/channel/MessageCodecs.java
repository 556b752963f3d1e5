/*
 * Serializes values into a byte stream and parses them back. writeValue picks a type byte from the
 * value's runtime class, writes its payload, and recurses for list items and map entries;
 * readValue reads the type byte and rebuilds the value the same way. Lengths of strings, byte
 * arrays, lists and maps go through writeSize and readSize. Numbers are written little-endian, and
 * readValue relies on the caller having set the buffer to little-endian order.
 */
package app.channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's StandardMessageCodec value format (little-endian): null, booleans, int, long,
 * double, String, byte[], List and Map, each a type byte then its payload.
 */
public final class MessageCodecs {
    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    public static final MessageCodecs instance = new MessageCodecs();

    private MessageCodecs() {
    }

    public void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // True is type 1 and false is type 2, and neither has a payload.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(3);
            writeBytes(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(((Number) value).intValue()));
        } else if (value instanceof Long) {
            out.write(4);
            writeBytes(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong((Long) value));
        } else if (value instanceof Double || value instanceof Float) {
            out.write(6);
            // Pads with zeros until the stream length is a multiple of 8, so the double starts
            // aligned: with the type byte at offset 0, seven zeros follow and the double fills
            // offsets 8 to 15.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeBytes(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(((Number) value).doubleValue()));
        } else if (value instanceof String) {
            out.write(7);
            // The size written is the UTF-8 byte count, not the character count.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(8);
            writeSize(out, ((byte[]) value).length);
            out.write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map<?, ?>) value).size());
            // Entries are written in the map's own iteration order.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type, such as a Set, fails here.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer in) {
        // Empty input is rejected before a type byte is read.
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                // Rounds the position up to the next multiple of 8 to skip the writer's padding:
                // from position 1, (1 + 7) / 8 * 8 = 8, and a position that is already aligned
                // stays where it is.
                in.position((in.position() + 7) / 8 * 8);
                return in.getDouble();
            case 7:
            case 8: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                // Types 7 and 8 share the sized read; only the type of the result differs.
                return type == 8 ? bytes : new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = readSize(in);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                // If a key repeats, the value read last wins.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                // Type bytes this codec never writes, such as 5 or 9, end up here.
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    /** Sizes under 254 take one byte; 254 adds a 16-bit size, 255 a 32-bit one. */
    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Example: a size of 300 is written as 254 and then 0x2C 0x01, while 70000 is above 0xffff
        // and takes 255 and then four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeBytes(out, ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putChar((char) size));
        } else {
            out.write(255);
            writeBytes(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(size));
        }
    }

    private static int readSize(ByteBuffer in) {
        // Masking makes the byte unsigned so that the markers 254 and 255 do not read as negative
        // numbers; getChar also returns the 16-bit size unsigned.
        int size = in.get() & 0xff;
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static void writeBytes(ByteArrayOutputStream out, ByteBuffer bytes) {
        // Copies the whole backing array, since each caller fills its buffer exactly to capacity.
        out.write(bytes.array(), 0, bytes.capacity());
    }
}
