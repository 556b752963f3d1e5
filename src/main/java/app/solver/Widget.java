package app.solver;

/**
 * A ConstraintLayout widget. Behaviour codes: 1 FIXED, 2 WRAP_CONTENT, 3 MATCH_CONSTRAINT,
 * 4 MATCH_PARENT. Width and height never go below the minimum size.
 */
public class Widget {
    public final int[] dimensionBehaviors = {1, 1};
    public final int[] matchDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int minWidth;
    public int minHeight;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
