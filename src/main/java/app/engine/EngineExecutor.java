package app.engine;

import app.channel.MessageHandler;
import app.channel.Messenger;
import java.util.HashMap;
import java.util.Map;

/** The engine's message router (Flutter DartExecutor): keeps one handler per channel name. */
public class EngineExecutor implements Messenger {
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
