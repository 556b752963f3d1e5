package app.extractor;

import app.upstream.DataReader;

/** An input read from position on (ExoPlayer DefaultExtractorInput); peeks go peekOffset bytes ahead. */
public class ReaderInput {
    public final DataReader reader;
    public final long length;
    public long position;
    public int peekOffset;

    public ReaderInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}
