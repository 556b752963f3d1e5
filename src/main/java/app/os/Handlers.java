package app.os;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    private Handlers() {
    }

    /** A Handler on the current thread's looper; the thread must have one. */
    public static Handler create(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException();
        }
        return new Handler(looper, callback);
    }
}
