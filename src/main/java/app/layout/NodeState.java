package app.layout;

/** Compose layout passes, in Compose's order. */
public enum NodeState {
    LookaheadMeasurement, LookaheadPlacement, Measurement, Placement
}
