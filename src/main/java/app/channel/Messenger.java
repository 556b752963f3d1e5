package app.channel;

/** Routes channel messages (Flutter BinaryMessenger). A null handler unregisters the channel. */
public interface Messenger {
    void setMessageHandler(String channel, MessageHandler handler);
}
