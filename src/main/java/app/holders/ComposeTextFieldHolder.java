package app.holders;

import app.channel.MethodCodecs;
import app.channel.Messenger;
import app.layout.Node;
import app.layout.NodeSet;
import java.util.HashMap;

/**
 * Three merged roles, all keeping one value: Flutter's KeyboardChannel ("flutter/keyboard",
 * value = its handler), Compose's depth-sorted node set (kind 9, value = NodeSet), and Tink's
 * secret key bytes (value = ImmutableBytes).
 */
public final class ComposeTextFieldHolder {
    public int kind;
    public Object value;

    /**
     * The keyboard channel answers "getKeyboardState" with the pressed keys it knows of (none,
     * since its handler offers no keyboard state) and leaves other methods unimplemented.
     */
    public ComposeTextFieldHolder(Messenger messenger) {
        messenger.setMessageHandler("flutter/keyboard", (message, reply) -> {
            if (MethodCodecs.instance.decodeCall(message).method.equals("getKeyboardState")) {
                reply.reply(MethodCodecs.instance.encodeSuccessEnvelope(new HashMap<Long, Long>()));
            } else {
                reply.reply(null);
            }
        });
    }

    public ComposeTextFieldHolder(int kind) {
        this.kind = kind;
        if (kind == 9) {
            this.value = new NodeSet();
        }
    }

    public boolean add(Node node) {
        return ((NodeSet) value).add(node);
    }
}
