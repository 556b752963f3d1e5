/*
 * Mutable holder whose fields start null or zero until a caller sets them.
 */
package app.draw;

import app.graphics.Format;
import app.graphics.FrameListener;
import app.render.RenderCallback;

/** The frame scheduler's settings. */
public class FrameSettings {
    public RenderCallback callback;
    public FrameListener frameListener;
    public Format format;
    public long duration;
}
