package app.collect;

import java.util.ArrayList;

/** Collects items in order, then builds an immutable list (Guava ImmutableList.Builder). */
public final class SeqBuilder {
    private final ArrayList<Object> items;

    public SeqBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public SeqBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public RegularSeq build() {
        return new RegularSeq(items.toArray());
    }
}
