package app.mac;

import app.data.ImmutableBytes;

/** Tink HmacKey: its parameters and the output prefix of its tags. */
public final class HmacKey {
    public final HmacParameters parameters;
    public final ImmutableBytes outputPrefix;

    public HmacKey(HmacParameters parameters, ImmutableBytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
