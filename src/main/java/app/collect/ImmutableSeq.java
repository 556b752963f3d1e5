/*
 * Read-only list over an array; the constructor shares the given array, while copyOf clones it.
 */
package app.collect;

import java.util.AbstractList;

/** An immutable list (Guava ImmutableList). */
public class ImmutableSeq extends AbstractList<Object> {
    /**
     * Its list is empty, so hasNext is false from the start.
     */
    public static final SeqIterator EMPTY_ITERATOR = new SeqIterator(new RegularSeq(new Object[0]));

    private final Object[] items;

    ImmutableSeq(Object[] items) {
        this.items = items;
    }

    public static ImmutableSeq copyOf(Object[] items) {
        // Cloning keeps later writes to the caller's array from showing in the list.
        return new RegularSeq(items.clone());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
