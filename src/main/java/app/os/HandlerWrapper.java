/*
 * Wraps a Handler; post queues a task on its looper and returns Handler.post's result, false when
 * nothing was queued.
 */
package app.os;

import android.os.Handler;

/** A Handler behind Media3's HandlerWrapper interface. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
