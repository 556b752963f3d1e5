package app.player;

/** Where an extractor sends its tracks (ExoPlayer ExtractorOutput). */
public interface OutputSink {
}
