package app.responders;

import android.view.KeyEvent;
import app.input.KeyResponder;
import app.softkeyboard.SoftKeyboardController;
import com.google.android.gms.internal.auth.t_2;

/**
 * Flutter's KeyChannelResponder ("flutter/keyevent"). No Dart side answers on this channel here,
 * and Flutter counts a missing answer as "not handled".
 */
public final class TextKeyResponder implements KeyResponder {
    public final SoftKeyboardController channel;

    public TextKeyResponder(SoftKeyboardController channel) {
        this.channel = channel;
    }

    @Override
    public void handleEvent(KeyEvent event, t_2 callback) {
        callback.onKeyEventHandled(false);
    }
}
