package app.input;

import android.view.KeyEvent;
import app.channel.Messenger;
import com.google.android.gms.internal.auth.t_2;

/**
 * Flutter's KeyEmbedderResponder ("flutter/keydata"). The messenger has no Dart side here to
 * answer, and Flutter counts a missing answer as "not handled".
 */
public final class ChannelKeyResponder implements KeyResponder {
    public final Messenger messenger;

    public ChannelKeyResponder(Messenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, t_2 callback) {
        callback.onKeyEventHandled(false);
    }
}
