package app.layout;

import java.util.LinkedHashSet;
import java.util.Set;

/** Nodes waiting for a layout pass, each once. */
public class NodeSet {
    private final Set<Node> nodes = new LinkedHashSet<>();

    public boolean add(Node node) {
        return nodes.add(node);
    }

    public boolean contains(Node node) {
        return nodes.contains(node);
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }
}
