package app.channel;

import app.messaging.Reply;
import java.nio.ByteBuffer;

/** Receives binary messages sent on a channel (Flutter BinaryMessageHandler). */
public interface MessageHandler {
    void onStreamRequest(ByteBuffer message, Reply reply);
}
