package app.channel;

import app.crypto.Holder;

/** The sink handed to onListen; owner is the channel's request handler (Holder kind 19). */
public final class IncomingSink implements EventSink {
    public final Holder owner;

    public IncomingSink(Holder owner) {
        this.owner = owner;
    }
}
