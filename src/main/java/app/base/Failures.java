package app.base;

/** Argument failures (Tink's precondition helper). */
public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
