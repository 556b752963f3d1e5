package app.layout;

/** A Compose layout node; root is its lookahead root, null outside a lookahead scope. */
public class Node {
    public Node root;
}
