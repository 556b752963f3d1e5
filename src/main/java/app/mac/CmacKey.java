package app.mac;

import app.data.ImmutableBytes;

/** Tink AesCmacKey: its parameters and the output prefix of its tags. */
public final class CmacKey {
    public final CmacParameters parameters;
    public final ImmutableBytes outputPrefix;

    public CmacKey(CmacParameters parameters, ImmutableBytes outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }
}
