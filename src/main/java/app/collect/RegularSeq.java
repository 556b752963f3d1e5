/*
 * Array-backed list; its constructor shares the array without copying it.
 */
package app.collect;

/** The array-backed ImmutableSeq. */
public final class RegularSeq extends ImmutableSeq {
    RegularSeq(Object[] items) {
        super(items);
    }
}
