package app.os;

import android.os.Handler;
import android.os.Looper;

/** The player's clock (Media3 Clock): makes handlers on a given looper. */
public class Clock {
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerWrapper(new Handler(looper, callback));
    }
}
