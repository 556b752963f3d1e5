/*
 * Carries one widget's measure both ways: the caller fills the behaviour and dimension fields,
 * then a Measurer writes the measured size, baseline and solver flag.
 */
package app.measuring;

/** Input and output of one widget measure (BasicMeasure.Measure). */
public class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public int measureStrategy;
}
