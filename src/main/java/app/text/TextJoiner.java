/*
 * Builds one string from an iterable by appending each item's toString, with the separator only
 * between neighbours.
 */
package app.text;

import java.util.Objects;

/** Joins items' text with a separator (Guava Joiner); null items are refused. */
public final class TextJoiner {
    public final String separator;
    public final int kind;

    public TextJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        // Nothing precedes the first item; from then on the separator does, so a, b and c joined
        // with "-" give a-b-c.
        String between = "";
        for (Object item : items) {
            builder.append(between);
            between = separator;
            builder.append(Objects.requireNonNull(item).toString());
        }
        return builder.toString();
    }
}
