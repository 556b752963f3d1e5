package app.tasks;

import app.channel.MessageCodecs;
import app.channel.MessageHandler;
import app.channel.Messenger;

/** A named channel on a messenger (Flutter BasicMessageChannel), kind-tagged. */
public final class ChannelWrapper {
    public final Messenger messenger;
    public final String name;
    public final MessageCodecs codec;
    public final Object taskQueue;
    public final int kind;

    public ChannelWrapper(Messenger messenger, String name, MessageCodecs codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.kind = kind;
    }

    /** Registers the handler for this channel's messages; null unregisters. */
    public void setHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}
