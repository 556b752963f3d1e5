package app.solver;

/** The container's dependency graph; dirty means it must be rebuilt before the next layout. */
public class DependencyGraph {
    public boolean dirty;
}
