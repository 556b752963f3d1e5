package app.graphics;

/** Told about rendered frames; only named here. */
public interface FrameListener {
}
