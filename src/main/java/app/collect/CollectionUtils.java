/*
 * Holds list helpers: a non-negative check and an order-keeping map over a list.
 */
package app.collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns the value unchanged so the call can be used inline; zero passes.
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** The items mapped through the function, in order. */
    public static List<Object> transform(List<?> items, Function<Object, Object> function) {
        // Presizing the result to the input size avoids regrowth.
        List<Object> result = new ArrayList<>(items.size());
        for (Object item : items) {
            result.add(function.apply(item));
        }
        return result;
    }
}
