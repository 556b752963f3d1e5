package app.playback;

import android.media.AudioTrack;

/** The audio sink (Media3 DefaultAudioSink): the track it plays on. */
public class AudioOutput {
    public AudioTrack audioTrack;

    public AudioOutput(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
