package app.softkeyboard;

import app.channel.MessageHandler;
import app.channel.Messenger;
import app.messaging.Reply;
import java.nio.ByteBuffer;

/**
 * Two merged roles. Kind 24 handles "flutter/accessibility" messages for its channel (target);
 * nothing in this app attaches an accessibility message handler, so like Flutter it answers
 * every message with an empty reply. The Messenger constructor is Flutter's KeyEventChannel
 * ("flutter/keyevent").
 */
public final class SoftKeyboardController implements MessageHandler {
    public final int kind;
    public final Object target;
    public final Messenger messenger;

    public SoftKeyboardController(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.messenger = null;
    }

    public SoftKeyboardController(Messenger messenger) {
        this.kind = 0;
        this.target = null;
        this.messenger = messenger;
    }

    @Override
    public void onStreamRequest(ByteBuffer message, Reply reply) {
        reply.reply(null);
    }
}
