package app.solver;

import java.util.ArrayList;
import java.util.List;

/** The root widget holding the children (ConstraintWidgetContainer). */
public class WidgetContainer extends Widget {
    public final List<Widget> children = new ArrayList<>();
    public final DependencyGraph graph = new DependencyGraph();
    public int optimizationLevel;

    /** Earlier measures no longer hold: the graph must be rebuilt. */
    public void invalidateMeasures() {
        graph.dirty = true;
    }
}
