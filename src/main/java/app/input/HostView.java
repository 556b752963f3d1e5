package app.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import app.channel.Messenger;
import io.flutter.plugin.editing.j_2;

/** The view that shows the Flutter UI (Flutter FlutterView), with its messenger and text input. */
public class HostView extends FrameLayout implements KeyEventHost {
    private final Messenger messenger;
    public j_2 textInputPlugin;

    public HostView(Context context, Messenger messenger) {
        super(context);
        this.messenger = messenger;
        this.textInputPlugin = new j_2((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public Messenger getBinaryMessenger() {
        return messenger;
    }
}
