package app.messaging;

import java.nio.ByteBuffer;

/** The answer to one binary message (Flutter BinaryReply); null means "not implemented". */
public interface Reply {
    void reply(ByteBuffer reply);
}
