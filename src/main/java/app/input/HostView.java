package app.input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import app.channel.Messenger;
import app.crypto.Holder;
import io.flutter.plugin.editing.j_2;

/** The view that shows the Flutter UI (Flutter FlutterView), with its messenger and text input. */
public class HostView extends FrameLayout implements KeyEventHost {
    private final Messenger messenger;
    public j_2 textInputPlugin;
    public final Holder keyboardManager;

    public HostView(Context context, Messenger messenger) {
        super(context);
        this.messenger = messenger;
        this.textInputPlugin = new j_2((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        this.keyboardManager = new Holder(this);
    }

    /** Key events go to the keyboard manager first; what it refuses takes the view's own path. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return keyboardManager.dispatchToHandlers(event) || super.dispatchKeyEvent(event);
    }

    public Messenger getBinaryMessenger() {
        return messenger;
    }
}
