package app.pool;

import app.crypto.Holder;
import java.util.function.IntConsumer;

/** Follows the context's device ID into the session (owner: Holder kind 22, tertiary = PlaybackSession). */
public final class DeviceIdListener implements IntConsumer {
    public final Holder owner;

    public DeviceIdListener(Holder owner) {
        this.owner = owner;
    }

    @Override
    public void accept(int deviceId) {
        ((PlaybackSession) owner.tertiary).deviceId = deviceId;
    }
}
