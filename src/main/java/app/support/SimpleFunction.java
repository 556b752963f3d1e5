package app.support;

import java.util.function.Function;

/** Small functions merged under one name. Kind 16 names an object by its simple class name. */
public final class SimpleFunction implements Function<Object, Object> {
    public final int kind;

    public SimpleFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value.getClass().getSimpleName();
    }

    /** Reports a value no branch knows. Never returns. */
    public static void failUnknown(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
