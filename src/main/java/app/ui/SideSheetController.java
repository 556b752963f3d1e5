package app.ui;

import android.view.KeyEvent;
import app.crypto.Holder;
import app.input.KeyResponder;

/**
 * Collects the responders' answers for one key event (Flutter PerEventCallbackBuilder). When the
 * last one has answered and none handled it, the keyboard manager's fallback gets the event.
 */
public final class SideSheetController {
    public final Holder manager;
    public final KeyEvent event;
    public int unreplied;
    public boolean handled;

    public SideSheetController(Holder manager, KeyEvent event) {
        this.manager = manager;
        this.event = event;
        this.unreplied = ((KeyResponder[]) manager.primary).length;
    }

    public void onResponse(boolean handledByResponder) {
        unreplied--;
        handled |= handledByResponder;
        if (unreplied == 0 && !handled) {
            manager.handleKeyEvent(event);
        }
    }
}
