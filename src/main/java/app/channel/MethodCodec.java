package app.channel;

import java.nio.ByteBuffer;

/** Encodes method calls and their results (Flutter MethodCodec). */
public interface MethodCodec {
    MethodCall decodeCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);
}
