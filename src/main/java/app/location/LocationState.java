package app.location;

/** Twilight state (AppCompat TwilightState), kept by the twilight manager; nothing here reads it yet. */
public class LocationState {
}
