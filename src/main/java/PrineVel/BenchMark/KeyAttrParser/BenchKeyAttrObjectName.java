/*
 * Tree node type for an object name; its constructors pass the id and optional parser to
 * BenchKeyAttrNode.
 */
package PrineVel.BenchMark.KeyAttrParser;

public class BenchKeyAttrObjectName extends BenchKeyAttrNode {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BenchKeyAttrObjectName(int id) {
    super(id);
  }

  public BenchKeyAttrObjectName(BenchKeyAttrParser p, int id) {
    super(p, id);
  }
}
