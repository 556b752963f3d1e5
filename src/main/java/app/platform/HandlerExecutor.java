package app.platform;

import android.os.Handler;
import app.os.HandlerWrapper;
import java.util.concurrent.Executor;

/** Runs tasks by posting them to a handler: kind 1 to a HandlerWrapper, kind 2 to a Handler. */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public HandlerExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 1) {
            ((HandlerWrapper) target).post(command);
        } else {
            ((Handler) target).post(command);
        }
    }
}
