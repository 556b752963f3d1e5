package app.input;

import android.view.KeyEvent;
import com.google.android.gms.internal.auth.t_2;

/** One stage that may handle a key event (Flutter KeyboardManager.Responder); it answers once through the callback. */
public interface KeyResponder {
    void handleEvent(KeyEvent event, t_2 callback);
}
