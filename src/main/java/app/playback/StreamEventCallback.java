package app.playback;

import android.media.AudioTrack;
import app.crypto.Holder;

/** Stream events of the offloaded audio track; owner is the Holder (kind 25) whose tertiary is the AudioOutput. */
public class StreamEventCallback extends AudioTrack.StreamEventCallback {
    public final Holder owner;

    public StreamEventCallback(Holder owner) {
        this.owner = owner;
    }
}
