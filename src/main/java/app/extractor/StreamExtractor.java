package app.extractor;

import app.player.OutputSink;
import java.io.IOException;

/** Reads one container format (ExoPlayer Extractor). sniff must only peek. */
public interface StreamExtractor {
    boolean sniff(ReaderInput input) throws IOException;

    Object getFailureDetails();

    void init(OutputSink output);
}
