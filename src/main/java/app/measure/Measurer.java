package app.measure;

import app.measuring.Measure;
import app.solver.Widget;

/** Measures one widget, filling the measured fields (BasicMeasure.Measurer). */
public interface Measurer {
    void measure(Widget widget, Measure measure);
}
