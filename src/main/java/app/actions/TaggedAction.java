package app.actions;

/** A kind-tagged action bound to its target. */
public final class TaggedAction {
    public final int kind;
    public final Object target;

    public TaggedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
