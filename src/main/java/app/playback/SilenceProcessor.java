package app.playback;

import app.audio.SoundProcessor;

/** Silence skipping (Media3 SilenceSkippingAudioProcessor), off by default. */
public class SilenceProcessor implements SoundProcessor {
}
