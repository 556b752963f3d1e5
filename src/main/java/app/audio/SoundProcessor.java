package app.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** One stage of audio processing (Media3 AudioProcessor). */
public interface SoundProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
