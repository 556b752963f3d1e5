package app.upstream;

/** A source of stream bytes (ExoPlayer DataReader). */
public interface DataReader {
}
