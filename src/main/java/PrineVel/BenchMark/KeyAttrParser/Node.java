/*
 * Declares the tree links the parser sets: a parent link and children stored at given indexes,
 * plus open and close hooks.
 */
package PrineVel.BenchMark.KeyAttrParser;

/**
 * A node of the key attribute parse tree, linked to its parent and its
 * children.
 */
public interface Node {
    public void jjtOpen();

    public void jjtClose();

    public void jjtSetParent(Node n);

    public Node jjtGetParent();

    public void jjtAddChild(Node n, int i);

    public Node jjtGetChild(int i);

    public int jjtGetNumChildren();
}
