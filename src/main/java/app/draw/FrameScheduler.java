/*
 * Owns one settings object, created with the scheduler and never replaced.
 */
package app.draw;

public class FrameScheduler {
    public final FrameSettings settings = new FrameSettings();
}
