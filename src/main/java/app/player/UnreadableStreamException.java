package app.player;

import app.collect.RegularSeq;
import java.io.IOException;

/** No extractor could read the stream (ExoPlayer UnrecognizedInputFormatException). */
public class UnreadableStreamException extends IOException {
    public final RegularSeq failures;

    public UnreadableStreamException(String message, RegularSeq failures) {
        super(message);
        this.failures = failures;
    }
}
