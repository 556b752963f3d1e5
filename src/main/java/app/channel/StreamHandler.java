package app.channel;

/** Starts and stops an event stream (Flutter EventChannel.StreamHandler). */
public interface StreamHandler {
    void onListen(EventSink sink);

    void onCancel();
}
