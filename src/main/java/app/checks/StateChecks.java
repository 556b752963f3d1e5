/*
 * Throws an IllegalStateException with no message when the condition is false.
 */
package app.checks;

public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
