package app.maps;

import app.events.EventHandler;
import java.util.HashMap;
import java.util.List;

/** Event handlers by event name. */
public class KeyedMap extends HashMap<String, List<EventHandler>> {
}
