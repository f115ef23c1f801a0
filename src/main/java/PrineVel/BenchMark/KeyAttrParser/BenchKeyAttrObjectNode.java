/*
 * Tree node type for an object; its constructors pass the id and optional parser to
 * BenchKeyAttrNode.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrObjectNode extends BenchKeyAttrNode {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchKeyAttrObjectNode(int id) {
    super(id);
  }

  public BenchKeyAttrObjectNode(BenchKeyAttrParser p, int id) {
    super(p, id);
  }
}
