package app.audio;

import java.nio.ByteBuffer;

/** Speed and pitch change (Media3 SonicAudioProcessor); 1 and 1 pass audio through unchanged. */
public class SpeedProcessor implements SoundProcessor {
    public float speed;
    public float pitch;
    public AudioFormatSpec pendingInputFormat;
    public AudioFormatSpec pendingOutputFormat;
    public AudioFormatSpec inputFormat;
    public AudioFormatSpec outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
