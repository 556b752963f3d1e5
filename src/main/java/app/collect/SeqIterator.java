/*
 * Walks any list through size and get, so changes to the list between calls are seen.
 */
package app.collect;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** A read-only iterator over a list. */
public final class SeqIterator implements Iterator<Object> {
    private final List<?> list;
    private int index;

    public SeqIterator(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        // Reading past the end throws instead of returning an element.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The post-increment returns the current element and then advances.
        return list.get(index++);
    }
}
