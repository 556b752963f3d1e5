package app.render;

/** Called back by the renderer; only named here. */
public interface RenderCallback {
}
