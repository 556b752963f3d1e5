package app.channel;

/** Where a stream handler sends its events (Flutter EventChannel.EventSink). */
public interface EventSink {
}
