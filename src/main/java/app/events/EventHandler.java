package app.events;

/** A handler registered under an event name. */
public interface EventHandler {
}
