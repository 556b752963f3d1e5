package app.pool;

import android.os.Looper;
import app.os.Clock;

/** A playback session: its clock and looper, and the device ID it plays for. */
public class PlaybackSession {
    public final Clock clock;
    public final Looper looper;
    public int deviceId;

    public PlaybackSession(Clock clock, Looper looper) {
        this.clock = clock;
        this.looper = looper;
    }
}
