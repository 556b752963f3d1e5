package app.channel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Flutter's StandardMethodCodec: a call is two values (method name, arguments); a success
 * envelope is 0 then the result, an error envelope 1 then code, message and details.
 */
public final class MethodCodecs implements MethodCodec {
    public static final MethodCodecs instance = new MethodCodecs();

    private MethodCodecs() {
    }

    @Override
    public MethodCall decodeCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = MessageCodecs.instance.readValue(message);
        Object arguments = MessageCodecs.instance.readValue(message);
        if (method instanceof String && !message.hasRemaining()) {
            return new MethodCall((String) method, arguments);
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        MessageCodecs.instance.writeValue(out, result);
        return envelope(out);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        MessageCodecs.instance.writeValue(out, code);
        MessageCodecs.instance.writeValue(out, message);
        MessageCodecs.instance.writeValue(out, details);
        return envelope(out);
    }

    /** Like Flutter, the buffer is left positioned after its last byte. */
    private static ByteBuffer envelope(ByteArrayOutputStream out) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.toByteArray());
        return buffer;
    }
}
